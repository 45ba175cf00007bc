/*
 * Tells DiffUtil how two mixed item lists differ, so that only changed rows are updated. The lists
 * hold DepartmentItem rows, Integer rows and possibly other types. Rows are first matched by class
 * and then, for department rows, by id. Matched pairs are then compared field by field or by
 * value.
 */
package com.lanvitor.app.iov.support.diff;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.lanvitor.app.iov.model.bo.DepartmentItem;

import me.drakeet.multitype.Items;

public class DepartmentDiffCallback extends DiffUtil.Callback {

    /**
     * DiffUtil reads both lists throughout its calculation, so neither should be changed until it
     * finishes.
     */
    public Items oldList;
    public Items newList;

    public DepartmentDiffCallback(Items oldList, Items newList) {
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
        boolean same;
        final Object oldNode = oldList.get(oldItemPosition);
        final Object newNode = newList.get(newItemPosition);

        // Items of different classes never match. Same-class items other than DepartmentItem
        // always match, so two Integer rows at any positions count as the same item.
        same = oldNode.getClass() == newNode.getClass();
        if (!same) {
            return false;
        }
        if (oldNode instanceof DepartmentItem && newNode instanceof DepartmentItem) {
            // Two department rows are the same item only when their ids are equal.
            same = ((DepartmentItem) oldNode).getId().equals(((DepartmentItem) newNode).getId());
        }
        return same;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        boolean same;
        final Object oldNode = oldList.get(oldItemPosition);
        final Object newNode = newList.get(newItemPosition);

        // DiffUtil calls this only for pairs that passed areItemsTheSame, so both items share a
        // class here. A department row is unchanged only if its expansion, device number, name and
        // has-children flag all agree. TextUtils.equals treats two null names as equal.
        if (oldNode instanceof DepartmentItem && newNode instanceof DepartmentItem) {
            same = ((DepartmentItem) oldNode).isExpanded() == ((DepartmentItem) newNode).isExpanded()
                    && ((DepartmentItem) oldNode).getDeviceNumber() == ((DepartmentItem) newNode).getDeviceNumber()
                    && TextUtils.equals(((DepartmentItem) oldNode).getName(), ((DepartmentItem) newNode).getName())
                    && ((DepartmentItem) oldNode).isHasChildren() == ((DepartmentItem) newNode).isHasChildren();
            return same;
        }

        // Integer rows compare by value, so old 3 against new 5 reports a change.
        if (oldNode instanceof Integer && newNode instanceof Integer) {
            return oldNode.equals(newNode);
        }

        // Every other same-class pair is treated as unchanged.
        return true;
    }

}
