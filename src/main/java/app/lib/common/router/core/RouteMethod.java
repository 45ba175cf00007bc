package app.lib.common.router.core;

import java.util.Map;

/**
 * One route of a module: its name, the parameters it takes, and the call it makes.
 */
public abstract class RouteMethod {
    public final RouteModule module;
    public final Class<?> target;
    public final boolean sync;
    public final Class<?> returnType;
    public final String name;
    /**
     * Router.call checks these in order against the map before invoke runs.
     */
    public final Param[] params;

    public RouteMethod(RouteModule module, Class<?> target, boolean sync, Class<?> returnType, String name, Param[] params) {
        this.module = module;
        this.target = target;
        this.sync = sync;
        this.returnType = returnType;
        this.name = name;
        this.params = params;
    }

    /**
     * The context is under the key null, the caller's router id under "__RouterId__".
     */
    public abstract Object invoke(Map<String, Object> paramsMap);

    /**
     * Router boxes int and boolean before it checks a value with isInstance.
     */
    public static class Param {
        public final String name;
        public final Class<?> type;
        /**
         * Optional lets the value be absent or null; a value that is present is still
         * type-checked.
         */
        public final boolean optional;

        public Param(String name, Class<?> type, boolean optional) {
            this.name = name;
            this.type = type;
            this.optional = optional;
        }
    }
}
