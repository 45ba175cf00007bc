/*
 * Event payload that sets one selection state on a group of department tree items, plus a
 * triggerListener flag whose effect is left to the receiver.
 */
package com.lanvitor.app.iov.model.event;

import com.lanvitor.android.iov.widget.model.TreeItem;

import java.util.Collection;

/**
 * 部门选择状态事件
 * */
public class TransferListDepartmentStatusEvent {

    /**
     * The collection is kept by reference, not copied, so the sender's later edits are visible to
     * whoever handles the event.
     */
    public Collection<TreeItem> items;
    public boolean select;
    /**
     * Carried as-is; nothing in this class acts on it.
     */
    public boolean triggerListener;

    public TransferListDepartmentStatusEvent(Collection<TreeItem> items, boolean select, boolean triggerListener) {
        this.items = items;
        this.select = select;
        this.triggerListener = triggerListener;
    }

    public Collection<TreeItem> getItems() {
        return items;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isTriggerListener() {
        return triggerListener;
    }

    public void setItems(Collection<TreeItem> items) {
        this.items = items;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTriggerListener(boolean triggerListener) {
        this.triggerListener = triggerListener;
    }
}
