/*
 * Fills CarSearchItemViewBinder.ViewHolder's plate number and VIN text fields from a row view and
 * nulls them on unbind; both ids must exist in the row layout.
 */
package com.lanvitor.app.iov.module.transfer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvitor.app.iov.R;

public class CarSearchItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private CarSearchItemViewBinder.ViewHolder target;

  @UiThread
  public CarSearchItemViewBinder$ViewHolder_ViewBinding(CarSearchItemViewBinder.ViewHolder target,
                                                        View source) {
    this.target = target;

    target.plateNumberTv = Utils.findRequiredViewAsType(source, R.id.plate_number, "field 'plateNumberTv'", TextView.class);
    target.vinTv = Utils.findRequiredViewAsType(source, R.id.vin, "field 'vinTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CarSearchItemViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind hits the null check and throws
    // IllegalStateException.
    this.target = null;

    target.plateNumberTv = null;
    target.vinTv = null;
  }
}
