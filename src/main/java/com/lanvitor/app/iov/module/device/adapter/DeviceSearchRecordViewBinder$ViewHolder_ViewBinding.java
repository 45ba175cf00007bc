/*
 * Binds DeviceSearchRecordViewBinder.ViewHolder to the plate number and IMEI TextViews and the
 * delete ImageButton of its row, each found by resource id. Construction throws, naming the field,
 * if a view is missing or has another type; unbind() leaves the fields as they are.
 */
package com.lanvitor.app.iov.module.device.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class DeviceSearchRecordViewBinder$ViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public DeviceSearchRecordViewBinder$ViewHolder_ViewBinding(DeviceSearchRecordViewBinder.ViewHolder holder, View view) {
        holder.plateNumberTv = Utils.findRequiredViewAsType(view, 2131296805, "field 'plateNumberTv'", TextView.class);
        holder.imeiTv = Utils.findRequiredViewAsType(view, 2131296789, "field 'imeiTv'", TextView.class);
        holder.deleteBtn = Utils.findRequiredViewAsType(view, 2131296341, "field 'deleteBtn'", ImageButton.class);
    }

    @Override
    public void unbind() {
    }
}
