/*
 * Connects an IovInputDialog to its views. It looks up the title, input field and confirm view in
 * the source view and assigns them, and it sends confirm and cancel clicks to onOklClick and
 * onCancelClick through debouncing listeners. Both clickable views are kept for unbind, which
 * clears everything once and throws on a second call.
 */
package com.lanvitor.android.iov.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvitor.android.iov.widget.R;

public class IovInputDialog_ViewBinding implements Unbinder {
  public IovInputDialog target;

  public View okView;

  public View cancelView;

  @UiThread
  public IovInputDialog_ViewBinding(IovInputDialog target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mContentEt'", EditText.class);
    // One lookup serves both the confirm field and its click method, and it throws if btn_ok is
    // missing.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mConfirmTv' and method 'onOklClick'");
    target.mConfirmTv = Utils.castView(view, R.id.btn_ok, "field 'mConfirmTv'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOklClick();
      }
    });
    // The cancel view has no field in the dialog, so it is reached only through cancelView.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IovInputDialog target = this.target;
    // The first unbind sets target to null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mContentEt = null;
    target.mConfirmTv = null;

    // Listeners are removed using the kept views, since the dialog's fields were nulled just
    // above.
    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
