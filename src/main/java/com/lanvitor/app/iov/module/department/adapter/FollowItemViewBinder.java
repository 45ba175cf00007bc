/*
 * Renders the single Integer row as a fixed follow entry in the department row layout: the
 * my_follow label with the count, the follow icon in the switch slot, no divider, and an arrow
 * only when the count is above zero. It has no expand behaviour; clicks arrive only through the
 * base adapter's listener set by the owner.
 */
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
import com.lanvitor.app.iov.R;

import ui.recycler.click.BaseRecyclerAdapter;

public class FollowItemViewBinder extends BaseRecyclerAdapter<Integer, FollowItemViewBinder.ViewHolder> {

    public FollowItemViewBinder(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Integer size) {
        super.onBindViewHolder(holder, size);

        // Uses the same name-with-number format as department rows, so the count reads the same
        // way.
        holder.nameTv.setText(getString(R.string.widget_tree_item_name_with_number, getString(R.string.my_follow), size));
        // The switch slot only shows an icon here; no tap handler is attached.
        holder.switchIv.setImageResource(R.drawable.ic_follow);
        // Always hidden here, unlike level-1 department rows, which use the same layout.
        holder.dividerView.setVisibility(View.INVISIBLE);

        // 设置箭头
        holder.arrowIv.setVisibility(size > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Reuses the department row layout, so this row matches the department rows' size and
        // alignment.
        View view = inflater.inflate(R.layout.item_department, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_switch)
        public ImageView switchIv;
        @BindView(R.id.tv_name)
        public TextView nameTv;
        @BindView(R.id.view_divider)
        public View dividerView;
        @BindView(R.id.iv_arrow)
        public ImageView arrowIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
