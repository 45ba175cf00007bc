package app.cache;

/** Marker type that only selects the three-argument {@link ScopeRegistry.LazyEntry} constructor. */
public class CacheMarker {
}
