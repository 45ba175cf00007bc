/*
 * Binds the alarm tab's list and loading wrapper into the fragment's fields by view id. Each
 * lookup throws if the view is missing or has the wrong type, and unbind releases nothing.
 */
package com.lanvitor.app.iov.module.alarm;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lanvitor.android.iov.widget.LoadingWrapLayout;
import com.lanvitor.app.iov.R;

public class HistoryAlarmTabFragment_ViewBinding implements Unbinder {

  @UiThread
  public HistoryAlarmTabFragment_ViewBinding(HistoryAlarmTabFragment target, View source) {
    target.mAlarmRv = Utils.findRequiredViewAsType(source, R.id.alarm_rv, "field 'mAlarmRv'", RecyclerView.class);
    target.mLoadingWrapLayout = Utils.findRequiredViewAsType(source, R.id.loading_wrap_layout, "field 'mLoadingWrapLayout'", LoadingWrapLayout.class);
  }

  @Override
  public void unbind() {
  }
}
