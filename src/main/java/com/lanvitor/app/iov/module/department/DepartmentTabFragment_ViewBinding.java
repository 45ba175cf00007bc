/*
 * Finds the fragment's top bar, list and refresh layout in the source view by resource id and
 * assigns them to the fragment's public fields. A view that is missing or of the wrong type makes
 * the lookup fail at once.
 */
package com.lanvitor.app.iov.module.department;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lanvitor.android.iov.widget.IovTopBar;

public class DepartmentTabFragment_ViewBinding implements Unbinder {
    @UiThread
    public DepartmentTabFragment_ViewBinding(DepartmentTabFragment target, View source) {
        // The quoted field name appears in the error raised when the view is missing.
        target.mTopBar = Utils.findRequiredViewAsType(source, 2131296753, "field 'mTopBar'", IovTopBar.class);
        target.mDepartmentRv = Utils.findRequiredViewAsType(source, 2131296656, "field 'mDepartmentRv'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, 2131296715, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

  @Override
  public void unbind() {
  }
}
