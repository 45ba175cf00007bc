package com.lanvitor.app.iov.module.alarm;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvitor.android.iov.widget.IovTopBar;
import com.lanvitor.app.iov.R;

/**
 * Binds the fragment's top bar, list and refresh layout; each view is required in the layout.
 */
public class AlarmTabFragment_ViewBinding implements Unbinder {
  @UiThread
  public AlarmTabFragment_ViewBinding(AlarmTabFragment target, View source) {
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", IovTopBar.class);
    target.mAlarmRv = Utils.findRequiredViewAsType(source, R.id.mAlarmRv, "field 'mAlarmRv'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  /**
   * Does nothing, so the fragment keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
