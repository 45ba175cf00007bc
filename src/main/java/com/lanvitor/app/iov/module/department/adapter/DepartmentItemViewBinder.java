/*
 * Draws one department row from a DepartmentItem: the name with its device count, a divider only
 * on level-1 rows, the switch icon indented by level and showing expanded or collapsed state, and
 * an arrow only when the department has devices. Switch taps go to the ItemClickListener passed to
 * the constructor, while row clicks use the base adapter's listener.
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
import com.lanvitor.app.iov.model.bo.DepartmentItem;

import app.ext.DimensionKt;
import ui.recycler.click.BaseRecyclerAdapter;

public class DepartmentItemViewBinder extends BaseRecyclerAdapter<DepartmentItem, DepartmentItemViewBinder.ViewHolder> {

    /**
     * Receives switch taps only, separately from the base adapter's row click listener.
     */
    public interface ItemClickListener {
        void onItemClick(DepartmentItemViewBinder.ViewHolder holder, int position, DepartmentItem data);
    }

    public ItemClickListener clickListener;

    public DepartmentItemViewBinder(Context context, ItemClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DepartmentItem item) {
        super.onBindViewHolder(holder, item);

        // 设置名称
        holder.nameTv.setText(getString(R.string.widget_tree_item_name_with_number, item.getName(), item.deviceNumber));

        // 设置分割线
        holder.dividerView.setVisibility(item.getLevel() == 1 ? View.VISIBLE : View.INVISIBLE);

        // 设置层级 Margin
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.switchIv.getLayoutParams();
        // The indent grows 12dp per level below 1: level 1 gets 0dp and level 3 gets (3-1)*12 =
        // 24dp, converted to pixels. It is set on every bind because a recycled holder keeps the
        // previous row's margin.
        params.setMarginStart(DimensionKt.dpToPx((item.getLevel() - 1) * 12));
        holder.switchIv.setLayoutParams(params);

        // 设置开关基础样式
        holder.switchIv.setImageResource(item.isExpanded() ? R.drawable.ic_department_expanded : R.drawable.ic_department_collapsed);
        // INVISIBLE rather than GONE keeps the icon's space, so names line up whether or not a row
        // has children.
        holder.switchIv.setVisibility(item.isHasChildren() ? View.VISIBLE : View.INVISIBLE);

        // 设置箭头
        holder.arrowIv.setVisibility(item.deviceNumber > 0L ? View.VISIBLE : View.INVISIBLE);

        // 点击事件
        holder.switchIv.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(holder, holder.getAdapterPosition(), item);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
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
