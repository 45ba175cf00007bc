/*
 * Looks up PoiSearchActivity's three view fields in the inflated layout and nulls them again in
 * unbind.
 */
package com.lanvitor.app.iov.module.track;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.R;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvitor.android.iov.widget.IovSearchBar;
import com.lanvitor.android.iov.widget.LoadingWrapLayout;

public class PoiSearchActivity_ViewBinding implements Unbinder {
    public PoiSearchActivity target;

    @UiThread
    public PoiSearchActivity_ViewBinding(PoiSearchActivity target, View source) {
        this.target = target;

        target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'mSearchBar'", IovSearchBar.class);
        target.mPoiRv = Utils.findRequiredViewAsType(source, com.lanvitor.app.iov.R.id.rv_poi, "field 'mPoiRv'", RecyclerView.class);
        target.mLoadingWrapLayout = Utils.findRequiredViewAsType(source, com.lanvitor.app.iov.R.id.layout_loading, "field 'mLoadingWrapLayout'", LoadingWrapLayout.class);
    }

    public void unbind() {
        PoiSearchActivity target = this.target;
        // A second unbind finds the target already null and throws instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchBar = null;
        target.mPoiRv = null;
        target.mLoadingWrapLayout = null;
    }
}
