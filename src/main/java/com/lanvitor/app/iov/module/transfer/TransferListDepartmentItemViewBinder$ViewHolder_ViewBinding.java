/*
 * Finds the department row's name text and status icon by id in the inflated row and assigns them
 * to the holder's fields; each lookup throws if the view is missing or has another type.
 */
package com.lanvitor.app.iov.module.transfer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvitor.app.iov.R;

public class TransferListDepartmentItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public TransferListDepartmentItemViewBinder$ViewHolder_ViewBinding(TransferListDepartmentItemViewBinder.ViewHolder target,
      View source) {
    target.departmentNameTv = Utils.findRequiredViewAsType(source, R.id.department_name_tv, "field 'departmentNameTv'", TextView.class);
    target.selectStatusIv = Utils.findRequiredViewAsType(source, R.id.select_status_iv, "field 'selectStatusIv'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
