/*
 * Binds one department row of the transfer list, showing the department name and number through
 * one format string and a selected or unselected icon. Unlike car rows, only two states exist, and
 * they come from a boolean on the item. Taps on the icon go to the listener with the row's
 * position at click time and the item. The binder does not toggle the flag, so the listener must
 * change it and notify the adapter.
 */
package com.lanvitor.app.iov.module.transfer;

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
import app.iov.module.transfer.SelectableDepartmentItem;

/**
 * 部门列表子列表 ItemViewBinder
 */
public class TransferListDepartmentItemViewBinder extends BaseRecyclerAdapter<SelectableDepartmentItem, TransferListDepartmentItemViewBinder.ViewHolder> {

    /**
     * Null is allowed; taps then do nothing.
     */
    public OnDepartmentSelectListener listener;

    public TransferListDepartmentItemViewBinder(Context context, OnDepartmentSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SelectableDepartmentItem item) {
        super.onBindViewHolder(holder, item);

        // Name and number fill the two arguments of a single format string, so their order is
        // fixed by the resource.
        holder.departmentNameTv.setText(getString(R.string.transfer_name_and_car_number, item.getName(), item.getNumber()));
        holder.selectStatusIv.setImageResource(item.getSelected() ? R.drawable.ic_transfer_list_item_selected : R.drawable.ic_transfer_list_item_unselected);

        // Set again on every bind so that a recycled row reports the item it now shows.
        holder.selectStatusIv.setOnClickListener(v -> {
            if (null != listener) {
                listener.onSelect(holder.getAdapterPosition(), item);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With attachToRoot false, RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.transfer_list_department_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 转入列表部门列表项单击监听器
     */
    public interface OnDepartmentSelectListener {
        /**
         * 单击选择方法
         *
         * @param position 当前项所处的位置
         * @param data     当前项所绑定的数据模型
         */
        void onSelect(int position, SelectableDepartmentItem data);
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.department_name_tv)
        public TextView departmentNameTv;

        @BindView(R.id.select_status_iv)
        public ImageView selectStatusIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

}
