/*
 * Finds the tab fragment's device list and swipe refresh layout by id and stores them in its
 * fields; a missing or wrongly typed view throws during binding.
 */
package com.lanvitor.app.iov.module.department;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lanvitor.app.iov.R;

public class DepartmentDeviceTabFragment_ViewBinding implements Unbinder {
  @UiThread
  public DepartmentDeviceTabFragment_ViewBinding(DepartmentDeviceTabFragment target, View source) {
    target.mDeviceRv = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'mDeviceRv'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  /**
   * Empty, so the fragment keeps both view references after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    
  }
}
