package com.lanvitor.app.iov.module.alarm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import app.util.DateKt;
import ui.recycler.click.BaseRecyclerAdapter;
import com.lanvitor.app.iov.R2;
import com.lanvitor.android.iov.widget.recyclerview.adapter.BaseViewHolder;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.vo.AlarmMsgCountVO;

/**
 * 报警消息分类 Item ViewBinder
 */
public class AlarmMsgCountItemViewBinder
    extends BaseRecyclerAdapter<AlarmMsgCountVO, AlarmMsgCountItemViewBinder.ViewHolder> {

  public AlarmMsgCountItemViewBinder(Context context) {
    super(context);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AlarmMsgCountVO countVO) {
    super.onBindViewHolder(holder, countVO);
    // The unread text and color are set on both branches, so a recycled holder never keeps the
    // previous item's state.
    holder.nameTv.setText(countVO.getTypeName());
    holder.timeTv.setText(
        DateKt.formatOrEmpty(countVO.getLatestTriggerTime(), "yyyy-MM-dd HH:mm:ss"));
    holder.totalMsgCountTv.setText(
        getString(R.string.alarm_total_count, countVO.getMsgTotal()));
    // Zero unread gets its own text and color; any other count is formatted into a different
    // string.
    if (countVO.getMsgUnreadTotal() == 0) {
      holder.unReadMsgCountTv.setText(getString(R.string.alarm_no_un_read_count));
      holder.unReadMsgCountTv.setTextColor(getColor(R.color.color_999999));
    } else {
      holder.unReadMsgCountTv.setText(
          getString(R.string.alarm_un_read_count,
              countVO.getMsgUnreadTotal()));
      holder.unReadMsgCountTv.setTextColor(getColor(R.color.color_red));
    }
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View view = inflater.inflate(R.layout.item_alarm_msg_count, parent, false);
    return new ViewHolder(view);
  }

  public static class ViewHolder extends BaseViewHolder {
    @BindView(R2.id.nameTv) public TextView nameTv;
    @BindView(R2.id.timeTv) public TextView timeTv;
    @BindView(R2.id.totalMsgCountTv) public TextView totalMsgCountTv;
    @BindView(R2.id.unReadMsgCountTv) public TextView unReadMsgCountTv;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
    }
  }
}
