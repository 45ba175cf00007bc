/*
 * Connects an IovAlertDialog to its views. It looks up its five views in the source view and sends
 * button clicks, through debouncing listeners, to onPositiveClick and onNegativeClick. Both button
 * views are also kept in this object so unbind can remove their listeners after clearing the
 * target's fields. A second unbind throws.
 */
package com.lanvitor.android.iov.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvitor.android.iov.widget.R;

public class IovAlertDialog_ViewBinding implements Unbinder {
  public IovAlertDialog target;

  public View positiveView;

  public View negativeView;

  @UiThread
  public IovAlertDialog_ViewBinding(IovAlertDialog target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTv'", TextView.class);
    // One lookup serves both the field and the click method, and the description string names both
    // for the error thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_positive, "field 'mPositiveBtn' and method 'onPositiveClick'");
    // castView throws if the found view is not a TextView.
    target.mPositiveBtn = Utils.castView(view, R.id.btn_positive, "field 'mPositiveBtn'", TextView.class);
    positiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositiveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_negative, "field 'mNegativeBtn' and method 'onNegativeClick'");
    target.mNegativeBtn = Utils.castView(view, R.id.btn_negative, "field 'mNegativeBtn'", TextView.class);
    negativeView = view;
    // The negative button gets its own debouncing listener, so a quick repeat tap does not run
    // onNegativeClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegativeClick();
      }
    });
    // The divider is bound as a plain View, so no cast is needed.
    target.mDivider = Utils.findRequiredView(source, R.id.view_v_divider, "field 'mDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IovAlertDialog target = this.target;
    // The first unbind sets target to null, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mContentTv = null;
    target.mPositiveBtn = null;
    target.mNegativeBtn = null;
    target.mDivider = null;

    // Listeners are removed using the kept views, since the target's fields have already been
    // cleared.
    positiveView.setOnClickListener(null);
    positiveView = null;
    negativeView.setOnClickListener(null);
    negativeView = null;
  }
}
