/*
 * Multi-select tree. Tapping a row toggles it and its whole subtree, then recomputes each
 * ancestor's status from its direct children, which keeps statuses consistent from leaf to root.
 * The selection is read back by walking from the root and keeping only selected leaves. An
 * available count marks rows whose number exceeds it as forbidden, and toggling a forbidden row
 * changes nothing but tells the listener.
 */
package com.lanvitor.android.iov.widget.tree;

import android.content.Context;
import android.util.AttributeSet;

import com.lanvitor.android.iov.widget.model.TreeItem;

import ui.tree.TreeView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 多选树TreeView .
 */

public class MultiTreeView extends TreeView {

    public MultiTreeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Sums getNumber over selected leaves only, because getSelectedItems excludes ancestors, so no
     * count is added twice.
     */
    private long getSelectedItemsCount() {
        long count = 0;
        for (TreeItem treeItem : getSelectedItems()) {
            count += treeItem.getNumber();
        }
        return count;
    }

    @Override
    public void onDataChanged() {
    }

    @Override
    public void onItemLongClick(TreeItem item) {
        // A long press is forwarded as onItemClicked, while a plain tap toggles selection instead.
        if (listener != null) listener.onItemClicked(item);
    }

    @Override
    public void onItemClick(TreeItem item) {
        toggleItem(item, true);
        refreshList();
    }

    /**
     * Builds a new list on each call, or an empty one when there is no root.
     */
    public List<TreeItem> getSelectedItems() {
        List<TreeItem> list;
        if (getRootItem() != null) {
            list = collectSelected(getRootItem());
        } else {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Walks the whole subtree. With availableCount 5, an unselected row numbered 8 becomes
     * FORBIDDEN and a forbidden row numbered 3 goes back to UN_SELECTED. Selected and partial rows
     * keep their status.
     */
    public final void applyAvailableCount(TreeItem treeItem, long availableCount) {
        if (treeItem.getNumber() > availableCount) {
            if (treeItem.getStatus() == TreeItem.Status.UN_SELECTED) {
                treeItem.setStatus(TreeItem.Status.FORBIDDEN);
            }
        } else {
            if (treeItem.getStatus() == TreeItem.Status.FORBIDDEN) {
                treeItem.setStatus(TreeItem.Status.UN_SELECTED);
            }
        }
        if (treeItem.isHasChildren()) {
            for (TreeItem child : treeItem.getChildren())
                applyAvailableCount(child, availableCount);
        }
    }

    /**
     * Goes up one ancestor at a time, so each grandparent sees its child's new status. With three
     * children of which two are SELECTED, the parent becomes PARTIALLY. Forbidden children count
     * as neither, so their parent can never become SELECTED.
     */
    public final void refreshParentStatus(TreeItem treeItem) {
        TreeItem parent = treeItem.getParent();
        while (parent != null) {
            int childSize = parent.getChildren().size();
            ChildStatusCount count = countChildStatus(parent);
            if (count.selectedCount == 0 && count.partiallyCount == 0) {
                parent.setStatus(TreeItem.Status.UN_SELECTED);
            } else if (count.selectedCount == childSize) {
                parent.setStatus(TreeItem.Status.SELECTED);
            } else {
                parent.setStatus(TreeItem.Status.PARTIALLY);
            }
            parent = parent.getParent();
        }
    }

    public final ChildStatusCount countChildStatus(TreeItem parent) {
        ChildStatusCount count = new ChildStatusCount();
        if (!parent.isHasChildren()) {
            return count;
        }
        for (TreeItem child : parent.getChildren()) {
            if (child.getStatus() == TreeItem.Status.SELECTED) {
                count.selectedCount++;
            } else if (child.getStatus() == TreeItem.Status.PARTIALLY) {
                count.partiallyCount++;
            }
        }
        return count;
    }

    /**
     * Descends through any row that is not UN_SELECTED and keeps only leaves that are SELECTED.
     * For example, a PARTIALLY parent with a selected leaf A and an unselected leaf B yields [A].
     */
    public final List<TreeItem> collectSelected(TreeItem treeItem) {
        List<TreeItem> selectedList = new ArrayList<>();
        if (!treeItem.isHasChildren() && treeItem.getStatus() == TreeItem.Status.SELECTED) {
            selectedList.add(treeItem);
        } else if (treeItem.getStatus() != TreeItem.Status.UN_SELECTED) {
            List<TreeItem> children = treeItem.getChildren();
            for (TreeItem item : children) {
                selectedList.addAll(collectSelected(item));
            }
        }
        return selectedList;
    }

    public final void toggleItem(final TreeItem item, boolean isNeedInvoke) {
        switch (item.getStatus()) {
            case UN_SELECTED:
                setStatusRecursive(item, TreeItem.Status.SELECTED);
                refreshParentStatus(item);
                break;
            case SELECTED:
                setStatusRecursive(item, TreeItem.Status.UN_SELECTED);
                refreshParentStatus(item);
                break;
            case PARTIALLY:
                setStatusRecursive(item, TreeItem.Status.UN_SELECTED);
                refreshParentStatus(item);
                break;
            // FORBIDDEN rows fall here: no status changes, and the listener is told instead.
            default:
                if (listener != null) listener.onItemForbidden(item);
        }
        // Reports the full selection recomputed from the root, not just the toggled row.
        if (isNeedInvoke && listener != null) {
            listener.onSelectionChanged(getSelectedItems());
        }
    }

    public void toggleItems(Collection<TreeItem> selectedList, boolean isSelectAll, boolean isNeedInvoke) {
        for (TreeItem item : selectedList) {
            // With isNeedInvoke true the listener fires once per item, but the list redraws only
            // once, after the loop.
            toggleItem(item, isNeedInvoke);
        }
        refreshList();
    }

    /**
     * Sets the row and every descendant to one status without touching ancestors, so callers
     * follow with refreshParentStatus.
     */
    public final void setStatusRecursive(TreeItem item, TreeItem.Status status) {
        item.setStatus(status);
        for (TreeItem child : item.getChildren()) {
            child.setStatus(status);
            if (child.isHasChildren()) {
                setStatusRecursive(child, status);
            }
        }
    }

    public void setAvailableCount(long availableCount) {
        applyAvailableCount(getRootItem(), availableCount);
        refreshList();
    }

    public OnItemEventListener listener;

    public void setOnItemEventListener(OnItemEventListener l) {
        listener = l;
    }

    public interface OnItemEventListener {
        void onItemClicked(TreeItem item);

        void onItemForbidden(TreeItem item);

        void onSelectionChanged(List<TreeItem> items);
    }

    public static class ChildStatusCount {
        public int selectedCount = 0;
        public int partiallyCount = 0;
    }
}
