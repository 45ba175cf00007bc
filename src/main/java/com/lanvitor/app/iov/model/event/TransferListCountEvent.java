/*
 * Carries three long counts for a transfer list: a maximum, the current number and how many are
 * still available.
 */
package com.lanvitor.app.iov.model.event;

public class TransferListCountEvent {

    public long maxCount;
    public long currentCount;
    public long availableCount;

    /**
     * The values are stored as given; nothing here checks that they are non-negative or that
     * current and available stay within the maximum.
     */
    public TransferListCountEvent(long maxCount, long currentCount, long availableCount) {
        this.maxCount = maxCount;
        this.currentCount = currentCount;
        this.availableCount = availableCount;
    }

    public long getAvailableCount() {
        return availableCount;
    }

    public long getCurrentCount() {
        return currentCount;
    }

    public long getMaxCount() {
        return maxCount;
    }

    public void setAvailableCount(long availableCount) {
        this.availableCount = availableCount;
    }

    public void setCurrentCount(long currentCount) {
        this.currentCount = currentCount;
    }

    public void setMaxCount(long maxCount) {
        this.maxCount = maxCount;
    }
}
