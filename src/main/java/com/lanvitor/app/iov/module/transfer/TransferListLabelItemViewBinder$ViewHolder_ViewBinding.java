/*
 * Finds the label row's single text view by id and stores it in the holder; the lookup throws if
 * the id is absent or the view is not a TextView.
 */
package com.lanvitor.app.iov.module.transfer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvitor.app.iov.R;

public class TransferListLabelItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public TransferListLabelItemViewBinder$ViewHolder_ViewBinding(TransferListLabelItemViewBinder.ViewHolder target,
      View source) {
    target.labelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'labelTv'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
