/*
 * Builds network upgrade checkers that share one OkHttp client, creating a new checker on each
 * create() call.
 */
package app.upgrade.net;

import app.upgrade.check.UpgradeChecker;
import app.upgrade.check.UpgradeCheckerFactory;

import okhttp3.OkHttpClient;

public class DefaultCheckerFactory implements UpgradeCheckerFactory {
    private OkHttpClient client;

    public DefaultCheckerFactory(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public UpgradeChecker create() {
        return new NetworkUpgradeChecker(client);
    }
}
