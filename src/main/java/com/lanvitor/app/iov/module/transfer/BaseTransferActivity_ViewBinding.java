/*
 * Binds BaseTransferActivity's view fields and two click handlers from a source view, and undoes
 * them in unbind. Views are looked up with ButterKnife's Utils.findRequiredView, which fails when
 * an id is absent, so every id used here must exist in the layout. Clicks pass through
 * DebouncingOnClickListener into selectAll and cancelTransfer.
 */
package com.lanvitor.app.iov.module.transfer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvitor.app.iov.R;

public class BaseTransferActivity_ViewBinding implements Unbinder {
  public BaseTransferActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's fields are cleared.
   */
  public View viewQuickOperate;

  public View viewCancelTransfer;

  @UiThread
  public BaseTransferActivity_ViewBinding(final BaseTransferActivity target, View source) {
    this.target = target;

    View view;
    target.mTransferListBtn = Utils.findRequiredViewAsType(source, R.id.headerRight, "field 'mTransferListBtn'", TextView.class);
    target.mCoverView = Utils.findRequiredView(source, R.id.cover_view, "field 'mCoverView'");
    target.mTransferRv = Utils.findRequiredViewAsType(source, R.id.rv_transfer, "field 'mTransferRv'", RecyclerView.class);
    // One view serves as both the mQuickOperateView field and the selectAll click target.
    view = Utils.findRequiredView(source, R.id.quick_operate, "field 'mQuickOperateView' and method 'selectAll'");
    target.mQuickOperateView = view;
    viewQuickOperate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAll();
      }
    });
    target.mConfirmTransferBtn = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'mConfirmTransferBtn'", TextView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mQuickStatusIv = Utils.findRequiredViewAsType(source, R.id.quick_status, "field 'mQuickStatusIv'", ImageView.class);
    // The cancel view has no field in the activity; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.cancel_transfer, "method 'cancelTransfer'");
    viewCancelTransfer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelTransfer();
      }
    });
  }

  @Override
  public void unbind() {
    BaseTransferActivity target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTransferListBtn = null;
    target.mCoverView = null;
    target.mTransferRv = null;
    target.mQuickOperateView = null;
    target.mConfirmTransferBtn = null;
    target.mEmptyView = null;
    target.mQuickStatusIv = null;

    // Listeners are removed so the views no longer reach the activity through the handlers.
    viewQuickOperate.setOnClickListener(null);
    viewQuickOperate = null;
    viewCancelTransfer.setOnClickListener(null);
    viewCancelTransfer = null;
  }
}
