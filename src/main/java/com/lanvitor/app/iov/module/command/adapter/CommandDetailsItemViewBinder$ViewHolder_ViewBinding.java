/*
 * Fills a command details row holder's name and value text views from the row's view; both ids
 * must exist in the row layout or binding throws.
 */
package com.lanvitor.app.iov.module.command.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lanvitor.app.iov.R;

public class CommandDetailsItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public CommandDetailsItemViewBinder$ViewHolder_ViewBinding(CommandDetailsItemViewBinder.ViewHolder target,
      View source) {
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.valueTv = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'valueTv'", TextView.class);
  }

  /**
   * Does nothing, so the holder keeps both text view references after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    
  }
}
