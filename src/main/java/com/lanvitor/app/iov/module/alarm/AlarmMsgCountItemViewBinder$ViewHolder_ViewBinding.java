package com.lanvitor.app.iov.module.alarm;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lanvitor.app.iov.R;

/**
 * Binds the four text views of one category row; each view is required in the inflated layout.
 */
public class AlarmMsgCountItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public AlarmMsgCountItemViewBinder$ViewHolder_ViewBinding(AlarmMsgCountItemViewBinder.ViewHolder target,
      View source) {
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.totalMsgCountTv = Utils.findRequiredViewAsType(source, R.id.totalMsgCountTv, "field 'totalMsgCountTv'", TextView.class);
    target.unReadMsgCountTv = Utils.findRequiredViewAsType(source, R.id.unReadMsgCountTv, "field 'unReadMsgCountTv'", TextView.class);
  }

  /**
   * Does nothing, so the holder keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
