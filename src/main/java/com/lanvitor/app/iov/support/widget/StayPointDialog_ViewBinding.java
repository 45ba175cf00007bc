/*
 * Wires a StayPointDialog to its layout. The constructor finds the five text views and the close
 * button in the given root view, stores the views in the dialog's fields and routes close taps to
 * close(). unbind reverses this exactly once, clearing those fields and the click listener.
 */
package com.lanvitor.app.iov.support.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvitor.app.iov.R;

public class StayPointDialog_ViewBinding implements Unbinder {
  public StayPointDialog target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  public View closeView;

  @UiThread
  public StayPointDialog_ViewBinding(StayPointDialog target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mStayTimeTv = Utils.findRequiredViewAsType(source, R.id.mStayTimeTv, "field 'mStayTimeTv'", TextView.class);
    target.mStartTimeTv = Utils.findRequiredViewAsType(source, R.id.mStartTimeTv, "field 'mStartTimeTv'", TextView.class);
    target.mStopTimeTv = Utils.findRequiredViewAsType(source, R.id.mStopTimeTv, "field 'mStopTimeTv'", TextView.class);
    target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.mLocationTv, "field 'mLocationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    closeView = view;
    // The debouncing listener drops clicks that arrive before the current one has been fully
    // handled, so a fast double tap calls close() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StayPointDialog target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so the binding counts as unbound as soon as clearing starts.
    this.target = null;

    target.mTitleTv = null;
    target.mStayTimeTv = null;
    target.mStartTimeTv = null;
    target.mStopTimeTv = null;
    target.mLocationTv = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
