/*
 * Finds the count TextView in the item view by resource id and stores it in the holder's countTv
 * field. A missing view, or one that is not a TextView, fails at lookup.
 */
package com.lanvitor.app.iov.module.department.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class DepartmentDeviceCountItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public DepartmentDeviceCountItemViewBinder$ViewHolder_ViewBinding(DepartmentDeviceCountItemViewBinder.ViewHolder target, View source) {
        target.countTv = Utils.findRequiredViewAsType(source, 2131296774, "field 'countTv'", TextView.class);
    }

  @Override
  public void unbind() {
  }
}
