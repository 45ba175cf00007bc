/*
 * Event payload that applies one selection state to a set of car ids and records the object that
 * raised it.
 */
package com.lanvitor.app.iov.model.event;

import java.util.Collection;

/**
 * 车辆选择状态事件
 * */
public class TransferListCarStatusEvent {

    /**
     * Typed as Object, so any kind of sender fits; the class only stores and returns it.
     */
    public Object from;

    public Collection<Long> carIds;

    public boolean select;

    public TransferListCarStatusEvent(Object from, Collection<Long> carIds, boolean select) {
        this.from = from;
        // Stored by reference, not copied, so later changes to the caller's collection show
        // through.
        this.carIds = carIds;
        this.select = select;
    }

    public Collection<Long> getCarIds() {
        return carIds;
    }

    public Object getFrom() {
        return from;
    }

    public boolean isSelect() {
        return select;
    }

    public void setCarIds(Collection<Long> carIds) {
        this.carIds = carIds;
    }

    public void setFrom(Object from) {
        this.from = from;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
