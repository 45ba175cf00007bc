/*
 * A menu entry that pairs a display name with an optional click callback; the callback receives a
 * Dialog handed in by the caller, for example to dismiss it.
 */
package com.lanvitor.android.iov.widget.model;

import android.app.Dialog;

public class MenuItem {
    public String name;
    public OnItemClickListener onItemClickListener;

    /**
     * Leaves the listener null, so code that runs it must check for null first.
     */
    public MenuItem(String name) {
        this.name = name;
    }

    public MenuItem(String name, OnItemClickListener onItemClickListener) {
        this.name = name;
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(Dialog dialog);
    }

    public String getName() {
        return name;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
