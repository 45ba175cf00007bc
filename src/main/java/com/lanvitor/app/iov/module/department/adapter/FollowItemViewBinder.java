package com.lanvitor.app.iov.module.department.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lanvitor.android.iov.widget.recyclerview.adapter.BaseViewHolder;

import ui.recycler.click.BaseRecyclerAdapter;

/**
 * All-vehicles row built on the department row layout. The Integer is the device count from the
 * fragment.
 */
public class FollowItemViewBinder extends BaseRecyclerAdapter<Integer, FollowItemViewBinder.ViewHolder> {

    public FollowItemViewBinder(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Integer size) {
        super.onBindViewHolder(holder, size);

        // Uses the same name-and-count format as department rows. The divider is always hidden and
        // the toggle slot shows a fixed icon. The arrow shows only when the count is above zero,
        // matching the fragment's click rule.
        holder.nameTv.setText(getString(2131755417, getString(2131755272), size));
        holder.switchIv.setImageResource(2131230904);
        holder.dividerView.setVisibility(View.INVISIBLE);

        // 设置箭头
        holder.arrowIv.setVisibility(size > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(2131492976, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(2131296532)
        public ImageView switchIv;
        @BindView(2131296800)
        public TextView nameTv;
        @BindView(2131296860)
        public View dividerView;
        @BindView(2131296521)
        public ImageView arrowIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
