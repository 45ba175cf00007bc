/*
 * Footer row model whose state starts as NO_MORE until set.
 */
package ui.recycler.loadmore;

public class LoadStateItem {
    public LoadState state = LoadState.NO_MORE;
}
