/*
 * Supplies a new upgrade checker each time create() is called.
 */
package app.upgrade.check;

public interface UpgradeCheckerFactory {
    UpgradeChecker create();
}
