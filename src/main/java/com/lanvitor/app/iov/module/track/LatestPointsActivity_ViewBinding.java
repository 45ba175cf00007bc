/*
 * Connects two views of a LatestPointsActivity to its switchMapType and switchMapRoad methods
 * through debounced click listeners. Each view is kept so unbind can remove its listener, and no
 * activity field is assigned.
 */
package com.lanvitor.app.iov.module.track;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * @description: 最新上报点
 */
  public final class LatestPointsActivity_ViewBinding implements Unbinder {
  public LatestPointsActivity target;

  public View switchMapTypeView;

  public View switchMapRoadView;

    @UiThread
  public LatestPointsActivity_ViewBinding(LatestPointsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws during binding if this view is absent from the root.
    view = Utils.findRequiredView(source, 2131296352, "method 'switchMapType'");
    switchMapTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchMapType();
      }
    });
    // The local is reused here; the first view is already held in switchMapTypeView.
    view = Utils.findRequiredView(source, 2131296351, "method 'switchMapRoad'");
    switchMapRoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchMapRoad();
      }
    });
  }

  @Override
  public void unbind() {
    LatestPointsActivity target = this.target;
    // Nulling target right after this check makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    switchMapTypeView.setOnClickListener(null);
    switchMapTypeView = null;
    switchMapRoadView.setOnClickListener(null);
    switchMapRoadView = null;
  }
}
