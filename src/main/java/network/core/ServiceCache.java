/*
 * Creates each Retrofit service interface once and reuses it.
 */
package network.core;

import java.util.HashMap;

public final class ServiceCache {
    public static final HashMap<Class<?>, Object> instances = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> clz) {
        Object service = instances.get(clz);
        if (service == null) {
            service = RetrofitHolder.INSTANCE.getRetrofit().create(clz);
            instances.put(clz, service);
        }
        return (T) service;
    }
}
