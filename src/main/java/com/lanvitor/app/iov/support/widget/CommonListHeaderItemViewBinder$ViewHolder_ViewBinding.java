/*
 * Connects the header row's holder to its text view by finding R.id.textTv in the row's root view
 * and storing it in the holder's textTv field.
 */
package com.lanvitor.app.iov.support.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvitor.app.iov.R;

public class CommonListHeaderItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public CommonListHeaderItemViewBinder$ViewHolder_ViewBinding(CommonListHeaderItemViewBinder.ViewHolder target, View source) {
    // Throws if the id is missing from the layout or the view found is not a TextView.
    target.textTv = Utils.findRequiredViewAsType(source, R.id.textTv, "field 'textTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
