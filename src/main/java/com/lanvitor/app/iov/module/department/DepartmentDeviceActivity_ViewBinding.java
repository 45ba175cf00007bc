/*
 * Binds the department device screen's top bar, tab layout and pager from its layout into the
 * activity's fields. It keeps the activity so that unbind can clear those fields again.
 */
package com.lanvitor.app.iov.module.department;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lanvitor.android.iov.widget.IovTopBar;
import com.lanvitor.app.iov.R;

public class DepartmentDeviceActivity_ViewBinding implements Unbinder {
  public DepartmentDeviceActivity target;

  @UiThread
  public DepartmentDeviceActivity_ViewBinding(DepartmentDeviceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", IovTopBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentDeviceActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so the binding no longer holds the activity.
    this.target = null;

    target.mTopBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
