/*
 * Renders one device per row: the plate number as the title, the IMEI through a format string
 * resource, and a status area whose indicator background and text both come from the device. Each
 * row is inflated from item_department_device, and binding reads only the given DeviceVO.
 */
package com.lanvitor.app.iov.module.department.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lanvitor.android.iov.widget.recyclerview.adapter.BaseViewHolder;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.vo.DeviceStatusKit;
import com.lanvitor.app.iov.model.vo.DeviceVO;

import app.device2.DeviceText;
import ui.recycler.click.BaseRecyclerAdapter;

public class DepartmentDeviceItemViewBinder extends BaseRecyclerAdapter<DeviceVO, DepartmentDeviceItemViewBinder.ViewHolder> {

    public DepartmentDeviceItemViewBinder(Context context) {
        super(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DeviceVO deviceData) {
        super.onBindViewHolder(holder, deviceData);

        // title
        holder.plateNumberTv.setText(deviceData.getPlateNumber());
        // The IMEI is inserted into a format string, so the label and the value come from one
        // resource.
        holder.imeiTv.setText(getString(R.string.department_device_item_imei, deviceData.getImei()));

        // time
        DeviceStatusKit status = deviceData.getStatus().getStatusKit();
        holder.statusIndicatorView.setBackgroundResource(status.getDeviceListIndicator());
        // The status text is built from the whole device, not only from its status kit.
        holder.statusTimeTv.setText(DeviceText.getStatusText(deviceData, true));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_department_device, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_plate_number)
        public TextView plateNumberTv;
        @BindView(R.id.tv_imei)
        public TextView imeiTv;
        @BindView(R.id.view_status_indicator)
        public View statusIndicatorView;
        @BindView(R.id.tv_status_time)
        public TextView statusTimeTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
