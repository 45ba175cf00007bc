/*
 * Footer states: more pages to load, last load failed, or finished.
 */
package ui.recycler.loadmore;

public enum LoadState {
    HAS_MORE,
    BAD_NETWORK,
    NO_MORE,
}
