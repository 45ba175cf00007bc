/*
 * Looks up a route by module and route name, checks the given parameters against the route's
 * declared ones, and invokes it with a copy of the map that also holds the context. Modules are
 * loaded once by reflection and cached in the shared modules map, which the synchronized find
 * guards. The checks run before the call, so a failing check invokes nothing.
 */
package app.lib.common.router.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Calls a route of a module by their names, as the page bridge does: the module is
 * com.lanvitor.android.router.core.RouteModules$$&lt;module&gt;, its required parameters must be in
 * the map, and the context goes under the key null. Results come back by router id
 * (core.action.ActionRouter).
 */
public final class Router {

    public static final String ROUTER_ID = "__RouterId__";

    /**
     * Holds each loaded module's routes, keyed by module name; only find reads and writes it.
     */
    static final Map<String, List<RouteMethod>> modules = new HashMap<>();

    private Router() {
    }

    public static Object call(Context context, String module, String route, Map<String, Object> params) throws RouteException {
        RouteMethod method = find(module, route);
        for (RouteMethod.Param param : method.params) {
            Object value = params.get(param.name);
            // A null value counts as missing, so an optional parameter may be null or absent, but
            // a required one may not.
            if (value == null && !param.optional) {
                throw new RouteException(module + "." + route + ": missing parameter " + param.name);
            }
            // Primitive types are boxed first because map values are always objects, so an int
            // parameter accepts an Integer. Only int and boolean are boxed, so for other primitive
            // types every non-null value fails this check.
            if (value != null && !wrap(param.type).isInstance(value)) {
                throw new RouteException(module + "." + route + ": parameter " + param.name + " is not " + param.type.getSimpleName());
            }
        }
        // The map is copied so that adding the context leaves the caller's map unchanged.
        Map<String, Object> paramsMap = new HashMap<>(params);
        paramsMap.put(null, context);
        return method.invoke(paramsMap);
    }

    public static synchronized RouteMethod find(String module, String route) throws RouteException {
        List<RouteMethod> methods = modules.get(module);
        if (methods == null) {
            try {
                RouteModule routeModule = (RouteModule) Class.forName("com.lanvitor.android.router.core.RouteModules$$" + module)
                        .getDeclaredConstructor().newInstance();
                methods = new ArrayList<>();
                routeModule.register(methods);
                modules.put(module, methods);
            } catch (ReflectiveOperationException e) {
                throw new RouteException("no module " + module);
            }
        }
        for (RouteMethod method : methods) {
            if (method.name.equals(route)) {
                return method;
            }
        }
        throw new RouteException("no route " + module + "." + route);
    }

    static Class<?> wrap(Class<?> type) {
        if (type == int.class) {
            return Integer.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        return type;
    }

    public static class RouteException extends Exception {
        public RouteException(String message) {
            super(message);
        }
    }
}
