/*
 * Resolves the four child views of a device row (plate number, IMEI text, status indicator and
 * status time) by resource id and assigns them to the holder. The indicator is looked up as a
 * plain View because only its background is set.
 */
package com.lanvitor.app.iov.module.department.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class DepartmentDeviceItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public DepartmentDeviceItemViewBinder$ViewHolder_ViewBinding(DepartmentDeviceItemViewBinder.ViewHolder target, View source) {
        target.plateNumberTv = Utils.findRequiredViewAsType(source, 2131296805, "field 'plateNumberTv'", TextView.class);
        target.imeiTv = Utils.findRequiredViewAsType(source, 2131296789, "field 'imeiTv'", TextView.class);
        target.statusIndicatorView = Utils.findRequiredView(source, 2131296875, "field 'statusIndicatorView'");
        target.statusTimeTv = Utils.findRequiredViewAsType(source, 2131296830, "field 'statusTimeTv'", TextView.class);
    }

  @Override
  public void unbind() {
  }
}
