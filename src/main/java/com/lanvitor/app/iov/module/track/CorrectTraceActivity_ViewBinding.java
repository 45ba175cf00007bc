/*
 * Wires one button of a CorrectTraceActivity. The constructor finds it in the given root view,
 * stores it in the activity's mapTypeBtn and sends debounced clicks to switchMapType, and unbind
 * undoes both.
 */
package com.lanvitor.app.iov.module.track;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

  public final class CorrectTraceActivity_ViewBinding implements Unbinder {
  public CorrectTraceActivity target;

  public View mapTypeView;

    @UiThread
  public CorrectTraceActivity_ViewBinding(CorrectTraceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the view is absent, so a layout without it fails at binding
    // time rather than on the first click.
    view = Utils.findRequiredView(source, 2131296352, "field 'mapTypeBtn' and method 'switchMapType'");
    target.mapTypeBtn = Utils.castView(view, 2131296352, "field 'mapTypeBtn'", ImageButton.class);
    // Kept here so unbind can still remove the listener after the activity field is cleared.
    mapTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchMapType();
      }
    });
  }

  @Override
  public void unbind() {
    CorrectTraceActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapTypeBtn = null;

    mapTypeView.setOnClickListener(null);
    mapTypeView = null;
  }
}
