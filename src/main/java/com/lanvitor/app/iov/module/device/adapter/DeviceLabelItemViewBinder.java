/*
 * Shows DeviceLabelItem entries as single-text rows. onCreateViewHolder inflates
 * item_device_label, and onBindViewHolder writes the item's label into the holder's labelTv. The
 * text is replaced on every bind, so recycled rows never keep an old label.
 */
package com.lanvitor.app.iov.module.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lanvitor.android.iov.widget.recyclerview.adapter.BaseViewHolder;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.bo.DeviceLabelItem;

import ui.recycler.click.BaseRecyclerAdapter;

public class DeviceLabelItemViewBinder extends BaseRecyclerAdapter<DeviceLabelItem, DeviceLabelItemViewBinder.ViewHolder> {

    public DeviceLabelItemViewBinder(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false: the parent only supplies layout params, and the RecyclerView
        // attaches the row itself.
        View root = layoutInflater.inflate(R.layout.item_device_label, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DeviceLabelItem item) {
        super.onBindViewHolder(holder, item);
        holder.labelTv.setText(item.getLabel());
    }

    /**
     * labelTv is assigned by DeviceLabelItemViewBinder$ViewHolder_ViewBinding and stays null until
     * that binding has run.
     */
    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_label)
        public TextView labelTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
