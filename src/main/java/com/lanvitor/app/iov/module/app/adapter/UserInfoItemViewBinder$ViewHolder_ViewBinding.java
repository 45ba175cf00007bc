/*
 * Gives a UserInfoItemViewBinder.ViewHolder its two text fields, taken from the row's name_tv and
 * value_tv views. The lookups are required ButterKnife lookups, so a row layout missing either id,
 * or holding a non-TextView there, fails when this is constructed.
 */
package com.lanvitor.app.iov.module.app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvitor.app.iov.R;

public class UserInfoItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public UserInfoItemViewBinder$ViewHolder_ViewBinding(UserInfoItemViewBinder.ViewHolder target, View source) {
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.valueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'valueTv'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
