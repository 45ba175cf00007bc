/*
 * Stores the row's label TextView in DeviceLabelItemViewBinder.ViewHolder.labelTv, found by
 * resource id; the lookup throws if the view is missing or is not a TextView, and unbind() changes
 * nothing.
 */
package com.lanvitor.app.iov.module.device.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class DeviceLabelItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public DeviceLabelItemViewBinder$ViewHolder_ViewBinding(DeviceLabelItemViewBinder.ViewHolder holder, View view) {
        holder.labelTv = Utils.findRequiredViewAsType(view, 2131296791, "field 'labelTv'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
