/*
 * Binds DeviceSearchItemViewBinder.ViewHolder to the plate number TextView, the IMEI TextView and
 * the delete ImageButton of an item_device_search row, each found by resource id. A missing view
 * or a wrong widget type makes construction throw, naming the field; unbind() clears nothing.
 */
package com.lanvitor.app.iov.module.device.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class DeviceSearchItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public DeviceSearchItemViewBinder$ViewHolder_ViewBinding(DeviceSearchItemViewBinder.ViewHolder holder, View view) {
        holder.plateNumberTv = Utils.findRequiredViewAsType(view, 2131296805, "field 'plateNumberTv'", TextView.class);
        holder.imeiTv = Utils.findRequiredViewAsType(view, 2131296789, "field 'imeiTv'", TextView.class);
        holder.deleteBtn = Utils.findRequiredViewAsType(view, 2131296341, "field 'deleteBtn'", ImageButton.class);
    }

    @Override
    public void unbind() {
    }
}
