package app.upgrade.check;

/**
 * All listener methods must called on main thread
 */
public interface UpgradeChecker {
    /**
     * Implementations report the outcome through the listener's three methods.
     */
    void check(UpgradeListener listener);
}
