/*
 * Checks for an upgrade without any network request. The constructor's string is parsed as JSON of
 * an UpgradeModel and mapped to UpgradeInfo. A nonzero strategy reports an upgrade, zero reports
 * up to date, and any parse or mapping exception reports a failed check, all on the calling
 * thread.
 */
package app.upgrade.net;

import com.lanvitor.android.sdk.prome.model.UpgradeInfo;
import com.lanvitor.android.sdk.prome.model.UpgradeModel;

import app.upgrade.check.UpgradeChecker;
import app.upgrade.check.UpgradeListener;

import com.google.gson.Gson;

public class JsonUpgradeChecker implements UpgradeChecker {
    protected String url;
    private Gson gson = new Gson();

    public JsonUpgradeChecker(String url) {
        this.url = url;
    }

    @Override
    public void check(UpgradeListener listener) {
        try {
            UpgradeInfo upgradeInfo = UpgradeMapper.toUpgradeInfo(gson.fromJson(url, UpgradeModel.class));
            // 0: nothing to do
            if (upgradeInfo.getUpgradeStrategy() != 0) {
                listener.onUpgradeAvailable(upgradeInfo);
            } else {
                listener.onUpToDate();
            }
        } catch (Exception e) {
            listener.onCheckFailed();

        }


    }
}
