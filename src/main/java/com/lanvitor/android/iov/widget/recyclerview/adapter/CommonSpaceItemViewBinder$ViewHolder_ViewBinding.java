/*
 * ButterKnife binder for CommonSpaceItemViewBinder.ViewHolder. It looks up view_space in the item
 * view and stores it in spaceView, and findRequiredView fails if the layout lacks that id. unbind
 * does nothing.
 */
package com.lanvitor.android.iov.widget.recyclerview.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lanvitor.android.iov.widget.R;

public class CommonSpaceItemViewBinder$ViewHolder_ViewBinding implements Unbinder {

  @UiThread
  public CommonSpaceItemViewBinder$ViewHolder_ViewBinding(
      CommonSpaceItemViewBinder.ViewHolder target, View source) {
    target.spaceView = Utils.findRequiredView(source, R.id.view_space, "field 'spaceView'");
  }

  @CallSuper
  @Override
  public void unbind() {
  }
}
