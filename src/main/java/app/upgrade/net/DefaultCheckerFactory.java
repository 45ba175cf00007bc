package app.upgrade.net;

import app.upgrade.check.UpgradeChecker;
import app.upgrade.check.UpgradeCheckerFactory;

import h.d0;

public class DefaultCheckerFactory implements UpgradeCheckerFactory {
    private d0 client;

    public DefaultCheckerFactory(d0 client) {
        this.client = client;
    }

    @Override
    public UpgradeChecker create() {
        return new NetworkUpgradeChecker(client);
    }
}
