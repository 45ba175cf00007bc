/*
 * Connects a BottomListMenuDialog to its views. It looks up the recycler and title views in the
 * source view and assigns them, and it sends cancel clicks to target.cancel through a debouncing
 * listener. unbind clears the fields and the listener and may run only once.
 */
package com.lanvitor.android.iov.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvitor.android.iov.widget.R;

public class BottomListMenuDialog_ViewBinding implements Unbinder {
  public BottomListMenuDialog target;

  public View cancelView;

  @UiThread
  public BottomListMenuDialog_ViewBinding(BottomListMenuDialog target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view has a different type; the description
    // string names the field in that error.
    target.mMenuRv = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'mMenuRv'", RecyclerView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    // The view is kept so unbind can later remove its click listener.
    cancelView = view;
    // DebouncingOnClickListener ignores a quick repeat click, so cancel is not called twice for
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomListMenuDialog target = this.target;
    // A second unbind call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuRv = null;
    target.mTitleTv = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
