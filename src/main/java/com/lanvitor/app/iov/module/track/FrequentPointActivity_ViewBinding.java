/*
 * Sends debounced clicks on one view of a FrequentPointActivity to its selectDateArea method. No
 * activity field is assigned, so only this binding keeps the view, and unbind drops the listener
 * once.
 */
package com.lanvitor.app.iov.module.track;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * @description: 常停车点列表
 */
  public final class FrequentPointActivity_ViewBinding implements Unbinder {
  public FrequentPointActivity target;

  public View selectDateAreaView;

    @UiThread
  public FrequentPointActivity_ViewBinding(FrequentPointActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131296323, "method 'selectDateArea'");
    // Held only so unbind can detach its click listener.
    selectDateAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDateArea();
      }
    });
  }

  @Override
  public void unbind() {
    FrequentPointActivity target = this.target;
    // Because target is nulled right after this check, a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    selectDateAreaView.setOnClickListener(null);
    selectDateAreaView = null;
  }
}
