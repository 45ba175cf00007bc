/*
 * Binds and releases the three views of the search screen. The constructor finds each view by id
 * in the layout and assigns it to the activity's field, throwing if one is missing or has the
 * wrong type. unbind clears those fields and its own target reference, so it works only once; a
 * second call throws IllegalStateException.
 */
package com.lanvitor.app.iov.module.transfer;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.R;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvitor.android.iov.widget.IovSearchBar;
import com.lanvitor.android.iov.widget.LoadingWrapLayout;

public class TransferSearchActivity_ViewBinding implements Unbinder {
  public TransferSearchActivity target;

  @UiThread
  public TransferSearchActivity_ViewBinding(TransferSearchActivity target, View source) {
    this.target = target;

    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'mSearchBar'", IovSearchBar.class);
    target.mSearchRv = Utils.findRequiredViewAsType(source, com.lanvitor.app.iov.R.id.search_rv, "field 'mSearchRv'", RecyclerView.class);
    target.mLoadingWrapLayout = Utils.findRequiredViewAsType(source, com.lanvitor.app.iov.R.id.loading_wrap_layout, "field 'mLoadingWrapLayout'", LoadingWrapLayout.class);
  }

  @Override
  public void unbind() {
    TransferSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the null check above catches any later call.
    this.target = null;

    target.mSearchBar = null;
    target.mSearchRv = null;
    target.mLoadingWrapLayout = null;
  }
}
