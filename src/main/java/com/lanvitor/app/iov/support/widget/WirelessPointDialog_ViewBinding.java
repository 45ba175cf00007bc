/*
 * Wires a WirelessPointDialog to its layout. The constructor finds the title, time and location
 * text views and the close button in the root view, and routes close taps to close(). unbind may
 * run only once; it clears those fields and removes the listener.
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

public class WirelessPointDialog_ViewBinding implements Unbinder {
  public WirelessPointDialog target;

  /**
   * Held so that unbind can detach the click listener.
   */
  public View closeView;

  @UiThread
  public WirelessPointDialog_ViewBinding(WirelessPointDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view found is not a TextView.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.mTimeTv, "field 'mTimeTv'", TextView.class);
    target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.mLocationTv, "field 'mLocationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    closeView = view;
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
    WirelessPointDialog target = this.target;
    // target is cleared just below, so any second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mTimeTv = null;
    target.mLocationTv = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
