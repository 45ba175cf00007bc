/*
 * Single-select tree that marks the chosen row with the PARTIALLY status and remembers it in
 * selectedItem, so at most one row is marked at a time.
 */
package com.lanvitor.android.iov.widget.tree;

import android.content.Context;
import android.util.AttributeSet;

import com.lanvitor.android.iov.widget.model.TreeItem;

import ui.tree.TreeView;

public class SingleTreeView extends TreeView {

    public SingleTreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TreeItem selectedItem;

    @Override
    public void onDataChanged() {
    }

    @Override
    public void onItemLongClick(TreeItem item) {
    }

    @Override
    public void onItemClick(TreeItem item) {
        if (selectedItem == null) {
            item.setStatus(TreeItem.Status.PARTIALLY);
            selectedItem = item;
        } else {
            // The previous row is cleared first. Tapping that same row again leaves nothing
            // selected, and the listener then receives null.
            selectedItem.setStatus(TreeItem.Status.UN_SELECTED);
            if (selectedItem == item) {
                selectedItem = null;
            } else {
                item.setStatus(TreeItem.Status.PARTIALLY);
                selectedItem = item;
            }
        }
        refreshList();
        if (listener != null) {
            listener.onItemSelected(selectedItem);
        }
    }

    public OnSelectedListener listener;

    public void setOnSelectedListener(OnSelectedListener l) {
        listener = l;
    }

    public interface OnSelectedListener {
        void onItemSelected(TreeItem treeItem);
    }
}
