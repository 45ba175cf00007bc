/*
 * Fills SearchStatusItemViewBinder.ViewHolder's loadingPb ProgressBar and its delete-record and
 * no-result TextViews from the row view by resource id. Construction throws, naming the field, if
 * any of the three is missing or of the wrong type; unbind() leaves the fields set.
 */
package com.lanvitor.app.iov.module.device.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class SearchStatusItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public SearchStatusItemViewBinder$ViewHolder_ViewBinding(SearchStatusItemViewBinder.ViewHolder holder, View view) {
        holder.loadingPb = Utils.findRequiredViewAsType(view, 2131296598, "field 'loadingPb'", ProgressBar.class);
        holder.deleteRecord = Utils.findRequiredViewAsType(view, 2131296776, "field 'deleteRecord'", TextView.class);
        holder.noResultTv = Utils.findRequiredViewAsType(view, 2131296802, "field 'noResultTv'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
