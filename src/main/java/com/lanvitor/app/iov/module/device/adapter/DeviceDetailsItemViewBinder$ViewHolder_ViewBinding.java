/*
 * Fills a DeviceDetailsItemViewBinder.ViewHolder's nameTv and valueTv by looking up two TextViews
 * in the inflated row by resource id. Each lookup throws, naming the field, if no view has that id
 * or the view is not a TextView, so a mismatched layout fails when the holder is built. unbind()
 * leaves both fields set.
 */
package com.lanvitor.app.iov.module.device.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class DeviceDetailsItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public DeviceDetailsItemViewBinder$ViewHolder_ViewBinding(DeviceDetailsItemViewBinder.ViewHolder holder, View view) {
        holder.nameTv = Utils.findRequiredViewAsType(view, 2131296800, "field 'nameTv'", TextView.class);
        holder.valueTv = Utils.findRequiredViewAsType(view, 2131296845, "field 'valueTv'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
