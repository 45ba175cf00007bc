/*
 * Shows a heading row with a plain text label. It keeps no listener and installs no click
 * handling, so label rows only display text. onCreateViewHolder inflates the label layout, and
 * onBindViewHolder copies the item's label into it.
 */
package com.lanvitor.app.iov.module.transfer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lanvitor.android.iov.widget.recyclerview.adapter.BaseViewHolder;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.bo.TransferListLabelItem;

import ui.recycler.click.BaseRecyclerAdapter;

/**
 * 展示 汽车/部门 的 Lable
 */
public class TransferListLabelItemViewBinder extends BaseRecyclerAdapter<TransferListLabelItem, TransferListLabelItemViewBinder.ViewHolder> {

    public TransferListLabelItemViewBinder(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TransferListLabelItem item) {
        super.onBindViewHolder(holder, item);

        // Every bind overwrites the text, so a recycled row does not keep an earlier heading.
        holder.labelTv.setText(item.getLabel());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated without attaching to parent, because RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.transfer_list_item, parent, false);
        return new ViewHolder(view);

    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.label_tv)
        public TextView labelTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

}
