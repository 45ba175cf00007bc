/*
 * Shows DeviceVO search results as rows with a plate number and an IMEI line. It inflates the same
 * item_device_search layout as DeviceSearchRecordViewBinder but always hides that layout's delete
 * button and attaches no click handler to it, so result rows cannot be deleted from here.
 */
package com.lanvitor.app.iov.module.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lanvitor.android.iov.widget.recyclerview.adapter.BaseViewHolder;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.vo.DeviceVO;

import ui.recycler.click.BaseRecyclerAdapter;

public class DeviceSearchItemViewBinder extends BaseRecyclerAdapter<DeviceVO, DeviceSearchItemViewBinder.ViewHolder> {

    public DeviceSearchItemViewBinder(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_device_search, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DeviceVO item) {
        super.onBindViewHolder(holder, item);
        // Set on every bind so the button is hidden whatever the layout's default is. INVISIBLE
        // still reserves the button's space, so result rows keep the same width as record rows.
        holder.deleteBtn.setVisibility(View.INVISIBLE);
        holder.plateNumberTv.setText(item.getPlateNumber());
        // The IMEI is passed as the format argument of the device_search_item_imei string
        // resource, so any label around it comes from resources rather than from code.
        holder.imeiTv.setText(getString(R.string.device_search_item_imei, item.getImei()));
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_plate_number)
        public TextView plateNumberTv;

        @BindView(R.id.tv_imei)
        public TextView imeiTv;

        @BindView(R.id.btn_delete)
        public ImageButton deleteBtn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

}
