/*
 * Names the host's build type and lets callers pick a value per type through a selector that has
 * one method per constant.
 */
package app.sdk.config;

/**
 * <p>Build type of host app</p>
 *
 */
public enum BuildType {

    DEV("dev"),
    TEST("test"),
    PRE("pre"),
    PROD("prod");

    BuildType(String name) {
    }

    /**
     * Calls the selector method that matches this constant. The throw after the switch is there
     * only for the compiler, since every constant has a case.
     */
    public <T> T select(BuildTypeSelector<T> selector) {
        switch (this) {
            case DEV:
                return selector.selectDev();
            case TEST:
                return selector.selectTest();
            case PRE:
                return selector.selectPre();
            case PROD:
                return selector.selectProd();
        }
        throw new RuntimeException("lack of branch in BuildType.select()");
    }

    public interface BuildTypeSelector<T> {

        T selectDev();

        T selectTest();

        T selectPre();

        T selectProd();
    }
}
