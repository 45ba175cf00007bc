/*
 * Looks up the four views of a car row inside the row's view and stores them in the holder's
 * public fields, so the adapter can fill them without searching the layout again.
 */
package com.lanvitor.app.iov.module.transfer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvitor.app.iov.R;

public class TransferListCarItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public TransferListCarItemViewBinder$ViewHolder_ViewBinding(TransferListCarItemViewBinder.ViewHolder target,
      View source) {
    // Each lookup is required: findRequiredViewAsType throws if the id is absent or the view has
    // another type, and the quoted field name appears in that error message.
    target.plateNumber = Utils.findRequiredViewAsType(source, R.id.plate_number, "field 'plateNumber'", TextView.class);
    target.vinTv = Utils.findRequiredViewAsType(source, R.id.vin_tv, "field 'vinTv'", TextView.class);
    target.deviceNumberTv = Utils.findRequiredViewAsType(source, R.id.device_number_tv, "field 'deviceNumberTv'", TextView.class);
    target.selectStatusIv = Utils.findRequiredViewAsType(source, R.id.select_status_iv, "field 'selectStatusIv'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
