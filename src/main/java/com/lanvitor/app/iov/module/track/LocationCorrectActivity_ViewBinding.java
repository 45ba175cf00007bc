/*
 * Assigns the four views a LocationCorrectActivity uses (the location and time labels, the remark
 * field and the character counter) from the given root, checking each view's type, and clears them
 * in unbind. It sets no listeners.
 */
package com.lanvitor.app.iov.module.track;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

/**
 * @description: 轨迹纠偏页
 */
  public class LocationCorrectActivity_ViewBinding implements Unbinder {
  public LocationCorrectActivity target;

    @UiThread
  public LocationCorrectActivity_ViewBinding(LocationCorrectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is absent or of another class, so the activity never
    // gets a null or mistyped field here.
    target.mLocationTv = Utils.findRequiredViewAsType(source, 2131296794, "field 'mLocationTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, 2131296836, "field 'mTimeTv'", TextView.class);
    target.mRemarkEt = Utils.findRequiredViewAsType(source, 2131296446, "field 'mRemarkEt'", EditText.class);
    target.mTextCountTv = Utils.findRequiredViewAsType(source, 2131296835, "field 'mTextCountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    LocationCorrectActivity target = this.target;
    // Nulling target right after this check makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocationTv = null;
    target.mTimeTv = null;
    target.mRemarkEt = null;
    target.mTextCountTv = null;
  }
}
