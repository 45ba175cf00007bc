/*
 * Adds the result screen's list and top bar bindings on top of its base class's bindings. The
 * constructor lets the base bind its views first, then finds these two by id. unbind clears this
 * class's fields and then calls the base unbind, and it throws if called a second time.
 */
package com.lanvitor.app.iov.module.transfer;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lanvitor.android.iov.widget.IovTopBar;
import com.lanvitor.app.iov.R;

public class TransferSearchResultActivity_ViewBinding extends BaseTransferActivity_ViewBinding {
  public TransferSearchResultActivity target;

  @UiThread
  public TransferSearchResultActivity_ViewBinding(TransferSearchResultActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mCarsRv = Utils.findRequiredViewAsType(source, R.id.cars_rv, "field 'mCarsRv'", RecyclerView.class);
    target.mIovTopBar = Utils.findRequiredViewAsType(source, R.id.iov_top_bar, "field 'mIovTopBar'", IovTopBar.class);
  }

  @Override
  public void unbind() {
    TransferSearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.mCarsRv = null;
    target.mIovTopBar = null;

    // The base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
