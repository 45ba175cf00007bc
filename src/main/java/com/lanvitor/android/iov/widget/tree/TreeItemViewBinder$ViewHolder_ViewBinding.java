/*
 * Looks up each of the five ViewHolder views by id in the inflated row and stores it in the
 * matching field. The ButterKnife lookups throw an exception naming the field if a view is missing
 * or has another type. Unbind does nothing, so the fields keep their views.
 */
package com.lanvitor.android.iov.widget.tree;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lanvitor.android.iov.widget.R;

public class TreeItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public TreeItemViewBinder$ViewHolder_ViewBinding(TreeItemViewBinder.ViewHolder target,
      View source) {
    target.selectStatusIv = Utils.findRequiredViewAsType(source, R.id.iv_select_status, "field 'selectStatusIv'", ImageView.class);
    target.switchIv = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'switchIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.view_divider, "field 'dividerView'");
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'arrowIv'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
