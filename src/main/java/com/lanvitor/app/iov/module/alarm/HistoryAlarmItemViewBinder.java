/*
 * Binds one alarm row in a recycler list. onCreateViewHolder inflates the item layout and caches
 * its child views in ViewHolder, and onBindViewHolder fills those views from an AlarmVO through
 * formatted string resources.
 */
package com.lanvitor.app.iov.module.alarm;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvitor.android.iov.widget.recyclerview.adapter.BaseViewHolder;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.vo.AlarmVO;

import app.util.DateKt;
import ui.recycler.click.BaseRecyclerAdapter;

/**
 * 一条报警：类型（未读带标记）、车牌、IMEI、时间、位置、持续时长
 */
public class HistoryAlarmItemViewBinder extends BaseRecyclerAdapter<AlarmVO, HistoryAlarmItemViewBinder.ViewHolder> {

    public HistoryAlarmItemViewBinder(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_history_alarm, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AlarmVO alarm) {
        super.onBindViewHolder(holder, alarm);
        holder.typeTv.setText(alarm.getTypeName());
        // The unread marker is shown only when the read status equals 1. Any other value, 0
        // included, hides it with GONE, so it also gives up its space in the row.
        holder.unreadView.setVisibility(alarm.getReadStatus() == 1 ? View.VISIBLE : View.GONE);
        holder.plateNumberTv.setText(alarm.getPlateNumber());
        holder.imeiTv.setText(getString(R.string.history_alarm_imei, alarm.getImei()));
        holder.timeTv.setText(getString(R.string.history_alarm_time, DateKt.formatOrEmpty(alarm.getTriggerTime(), "yyyy-MM-dd HH:mm:ss")));
        // A null or zero-length address shows as "--" (TextUtils.isEmpty covers both), so the
        // location label never ends blank.
        holder.locationTv.setText(getString(R.string.history_alarm_location,
                TextUtils.isEmpty(alarm.getAddress()) ? "--" : alarm.getAddress()));
        // The alarm's duration in milliseconds is turned into readable text by formatDuration
        // before it goes into the template.
        holder.continuedTimeTv.setText(getString(R.string.history_alarm_continued_time, DateKt.formatDuration(alarm.getAlarmTimeMillis())));
    }

    public static class ViewHolder extends BaseViewHolder {
        public final TextView typeTv;
        public final View unreadView;
        public final TextView plateNumberTv;
        public final TextView imeiTv;
        public final TextView timeTv;
        public final TextView locationTv;
        public final TextView continuedTimeTv;

        /**
         * Each child view is looked up once when the holder is created, so binding a recycled row
         * only sets text and visibility.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            typeTv = itemView.findViewById(R.id.tv_alarm_type);
            unreadView = itemView.findViewById(R.id.view_unread);
            plateNumberTv = itemView.findViewById(R.id.tv_plate_number);
            imeiTv = itemView.findViewById(R.id.tv_imei);
            timeTv = itemView.findViewById(R.id.tv_time);
            locationTv = itemView.findViewById(R.id.tv_location);
            continuedTimeTv = itemView.findViewById(R.id.tv_continued_time);
        }
    }
}
