/*
 * Keeps pending share callbacks in first-in, first-out order, usually through the shared INSTANCE.
 * enqueue adds at the tail, peek reads the head and dequeue removes it.
 */
package app.share.callback2;

import java.util.LinkedList;

import app.share.callback.ShareCallback;

public class ShareHandlerRegistry {
    public static final ShareHandlerRegistry INSTANCE = new ShareHandlerRegistry();
    public LinkedList<ShareCallback> callbacks;

    public ShareHandlerRegistry() {
        this.callbacks = new LinkedList<>();
    }

    public void clear() {
        this.callbacks.clear();
    }

    // Falls back to a toast-only callback when nothing is queued
    public ShareCallback peek() {
        if (!this.callbacks.isEmpty()) {
            return this.callbacks.getFirst();
        }
        // The fallback is a new object on each call and is never queued, so the queue stays empty.
        return new DefaultShareCallback();
    }

    public void enqueue(ShareCallback shareCallback) {
        this.callbacks.addLast(shareCallback);
    }

    /**
     * An empty queue still yields a working toast-only callback, so callers need no null check.
     */
    public ShareCallback dequeue() {
        if (!this.callbacks.isEmpty()) {
            return this.callbacks.removeFirst();
        }
        return new DefaultShareCallback();
    }
}
