/*
 * Binds the department row's switch icon, name text, divider and arrow icon into the holder's
 * fields by resource id. The follow-row binding uses the same ids, because both row types inflate
 * item_department.
 */
package com.lanvitor.app.iov.module.department.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class DepartmentItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public DepartmentItemViewBinder$ViewHolder_ViewBinding(DepartmentItemViewBinder.ViewHolder target, View source) {
        target.switchIv = Utils.findRequiredViewAsType(source, 2131296532, "field 'switchIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, 2131296800, "field 'nameTv'", TextView.class);
        target.dividerView = Utils.findRequiredView(source, 2131296860, "field 'dividerView'");
        target.arrowIv = Utils.findRequiredViewAsType(source, 2131296521, "field 'arrowIv'", ImageView.class);
    }

  @Override
  public void unbind() {
  }
}
