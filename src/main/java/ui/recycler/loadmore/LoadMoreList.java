/*
 * Items list that keeps its LoadStateItem as the last element: the constructor inserts it, add and
 * addAll insert before it, and clear puts it back, so getLoadStateIndex is size minus one.
 */
package ui.recycler.loadmore;

import me.drakeet.multitype.Items;

import java.util.Collection;

public class LoadMoreList extends Items {
    public LoadStateItem loadStateItem;

    public LoadMoreList() {
        super();
        add(0, (loadStateItem = new LoadStateItem()));
    }

    public int getLoadStateIndex() {
        return size() - 1;
    }

    public int getLastIndex() {
        return size() - 1;
    }

    public void setLoadState(LoadState state) {
        if (get(size() - 1) instanceof LoadStateItem) {
            ((LoadStateItem) get(size() - 1)).state = state;
        }
    }

    public LoadState getLoadState() {
        Object last = get(size() - 1);
        // Reports NO_MORE whenever the last element is not a LoadStateItem.
        return last instanceof LoadStateItem ? ((LoadStateItem) last).state : LoadState.NO_MORE;
    }

    @Override
    public final int size() {
        return super.size();
    }

    @Override
    public void clear() {
        super.clear();
        add(0, loadStateItem);
    }

    @Override
    public boolean add(Object element) {
        // Example: for [A, B, footer], add(C) inserts at index 2, giving [A, B, C, footer].
        add(size() - 1, element);
        return true;
    }

    @Override
    public boolean addAll(Collection<?> elements) {
        return super.addAll(size() - 1, elements);
    }
}
