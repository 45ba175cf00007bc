/*
 * Shows DeviceDetailsItem entries as name/value rows. onCreateViewHolder inflates
 * item_device_details into a ViewHolder, and onBindViewHolder copies the item's name and value
 * into its two TextViews. Both texts are overwritten on every bind, so a recycled row keeps
 * nothing from the item it showed before.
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
import com.lanvitor.app.iov.model.bo.DeviceDetailsItem;

import ui.recycler.click.BaseRecyclerAdapter;

public class DeviceDetailsItemViewBinder extends BaseRecyclerAdapter<DeviceDetailsItem, DeviceDetailsItemViewBinder.ViewHolder> {

    public DeviceDetailsItemViewBinder(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The parent supplies layout params only; attachToRoot is false because the RecyclerView
        // adds the row itself.
        View root = layoutInflater.inflate(R.layout.item_device_details, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DeviceDetailsItem item) {
        super.onBindViewHolder(holder, item);
        holder.nameTv.setText(item.getName());
        holder.valueTv.setText(item.getValue());
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_name)
        public TextView nameTv;

        @BindView(R.id.tv_value)
        public TextView valueTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
