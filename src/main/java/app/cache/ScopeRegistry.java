/*
 * Keeps one registry per name in a static shared map, and within each registry a map from type
 * keys to entries that build their value on demand. getScope creates a registry the first time a
 * name is asked for. get and getIfPresent look up an entry and build its value on first access
 * through TypeKey.instantiate. replaceEntry swaps in a fresh, unbuilt entry and returns whatever
 * the old entry already held.
 */
package app.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ScopeRegistry {
    public static final Map<String, ScopeRegistry> scopes = new ConcurrentHashMap<String, ScopeRegistry>();
    public final Map<TypeKey, LazyEntry> entries = new ConcurrentHashMap<>();

    public ScopeRegistry(String name) {
    }

    public static ScopeRegistry getScope(String name) {
        ScopeRegistry scope = scopes.get(name);

        //A very simple Double-Checked locking with ConcurrentHashMap
        if (scope == null) {
            // Locking the shared map and looking up again inside the lock stops two threads from
            // each creating and storing a registry for the same name.
            synchronized(scopes) {
                scope = scopes.get(name);
                if (scope == null) {
                    scope = new ScopeRegistry(name);
                    scopes.put(name, scope);
                }
            }
        }

        return scope;
    }

    public static final class LazyEntry<T> {
        public final TypeKey<T> key;
        public volatile T value;

        public LazyEntry(TypeKey<T> typeKey, boolean eager) {
            this.key = typeKey;
            if (eager) {
                resolve();
            }
        }

        public LazyEntry(TypeKey<T> typeKey, boolean eager, CacheMarker marker) {
            this(typeKey, eager);
        }

        /** Returns the current value without creating it. */
        public static Object peekValue(LazyEntry entry) {
            return entry.value;
        }

        /** Returns the value, creating it on first access. */
        public static Object getValue(LazyEntry entry) {
            return entry.resolve();
        }

        /**
         * Builds the value once and keeps it while it stays non-null; if instantiate returns null,
         * the field stays null and the next call tries again.
         */
        public final T resolve() {
            if (this.value == null) {
                synchronized (this) {
                    if (this.value == null) {
                        T value = this.key.instantiate();
                        this.value = value;
                    }
                }
            }
            return value;
        }
    }

    public synchronized <T> T getIfPresent(TypeKey<T> typeKey) {
        LazyEntry lazyEntry = entries.get(typeKey);

        return lazyEntry == null ? null : (T) LazyEntry.getValue(lazyEntry);
    }

    public <T> T get(Class<T> cls) {
        return getIfPresent(TypeKey.of(cls));
    }

    public <T> T replace(TypeKey<T> typeKey) {
        return replaceEntry(typeKey, false);
    }

    public final synchronized <T> T replaceEntry(TypeKey<T> typeKey, boolean eager) {
        LazyEntry<T> lazyEntry = entries.get(typeKey);

        // peekValue reads the old value without building it, so an entry that was never resolved
        // yields null rather than a new instance.
        T t = lazyEntry == null ? null : (T) LazyEntry.peekValue(lazyEntry);

        entries.put(typeKey, new LazyEntry<T>(typeKey, eager, null));

        return t;
    }


}
