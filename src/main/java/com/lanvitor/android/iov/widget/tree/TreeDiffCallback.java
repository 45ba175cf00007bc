/*
 * Compares two flattened row lists for DiffUtil. Rows match by class and, for TreeItems, by id.
 * TreeItems are always rebound, Integer rows are compared by value, and any other row counts as
 * unchanged.
 */
package com.lanvitor.android.iov.widget.tree;

import androidx.recyclerview.widget.DiffUtil;

import com.lanvitor.android.iov.widget.model.TreeItem;

import me.drakeet.multitype.Items;

/**
 * DiffUtil.Callback for TreeView items comparison.
 */

public class TreeDiffCallback extends DiffUtil.Callback {

    public Items oldList;
    public Items newList;

    public TreeDiffCallback(Items oldList, Items newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldObj = oldList.get(oldItemPosition);
        Object newObj = newList.get(newItemPosition);
        // Rows of different classes never match. Two non-TreeItem rows of the same class, such as
        // two Integers, count as the same row, which leaves value changes to areContentsTheSame.
        if (oldObj.getClass() != newObj.getClass()) return false;
        if (oldObj instanceof TreeItem && newObj instanceof TreeItem) {
            return ((TreeItem) oldObj).getId().equals(((TreeItem) newObj).getId());
        }
        return true;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldObj = oldList.get(oldItemPosition);
        Object newObj = newList.get(newItemPosition);
        // TreeItem contents are always treated as changed
        if (oldObj instanceof TreeItem && newObj instanceof TreeItem) {
            return false;
        } else if(oldObj instanceof Integer && newObj instanceof Integer){
            return oldObj.equals(newObj);
        }
        return true;
    }
}
