package app.upgrade.net;

import com.lanvitor.android.sdk.prome.model.UpgradeInfo;
import com.lanvitor.android.sdk.prome.model.UpgradeModel;

import app.upgrade.check.UpgradeChecker;
import app.upgrade.check.UpgradeListener;

import d.c.b.e_2;

public class JsonUpgradeChecker implements UpgradeChecker {
    protected String url;
    private e_2 gson = new e_2();

    public JsonUpgradeChecker(String url) {
        this.url = url;
    }

    @Override
    public void check(UpgradeListener listener) {
        try {
            UpgradeInfo upgradeInfo = UpgradeMapper.toUpgradeInfo(gson.i(url, UpgradeModel.class));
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
