/*
 * Reuses the transfer-list car row for cars inside a department, passing null as the parent's
 * second constructor argument and storing the selection listener in the parent's listener field.
 * When a car is expanded, the device-number text is overwritten with a count line followed by one
 * IMEI per line.
 */
package com.lanvitor.app.iov.module.transfer;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.model.vo.TransferCarVO;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 部门下的一辆车：同转移列表里的车辆行，展开时另外列出它的设备
 */
public class TransferDepartmentCarItemViewBinder extends TransferListCarItemViewBinder {

    public TransferDepartmentCarItemViewBinder(Context context) {
        super(context, null);
    }

    /**
     * Static route to the parent's adapter for code that holds only the binder.
     */
    public static MultiTypeAdapter getAdapter(TransferDepartmentCarItemViewBinder binder) {
        return binder.getAdapter();
    }

    public void setOnItemEventListener(OnSelectClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TransferCarVO item) {
        super.onBindViewHolder(holder, item);
        // For an expanded car with two devices, the text is the count line, a newline, the first
        // IMEI, a newline and the second IMEI. Collapsed rows keep the text set by the parent's
        // bind.
        if (item.isExpand()) {
            StringBuilder devices = new StringBuilder(getString(R.string.transfer_device_number, item.getDeviceNumber()));
            for (DeviceVO device : item.getDevices()) {
                devices.append('\n').append(device.getImei());
            }
            holder.deviceNumberTv.setText(devices);
        }
    }
}
