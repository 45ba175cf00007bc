package app.lib.common.router.core;

import java.util.List;

/**
 * A named group of routes (com.lanvitor.android.router.core.RouteModules$$&lt;name&gt;).
 */
public abstract class RouteModule {

    /**
     * Adds this module's routes to the list; Router calls it once per module and then caches the
     * list.
     */
    public abstract void register(List<RouteMethod> routeMethods);
}
