package com.lanvitor.app.iov.module.transfer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvitor.android.iov.widget.recyclerview.adapter.BaseViewHolder;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.model.vo.TransferCarVO;

import me.drakeet.multitype.MultiTypeAdapter;
import ui.recycler.click.BaseRecyclerAdapter;

/**
 * 部门下的一辆车：选择状态、车牌、车架号、设备数；展开时列出它的设备
 */
public class TransferDepartmentCarItemViewBinder extends BaseRecyclerAdapter<TransferCarVO, TransferDepartmentCarItemViewBinder.ViewHolder> {

    public interface OnItemEventListener {
        void onSelect(int adapterPosition, TransferCarVO data);
    }

    public OnItemEventListener listener;

    public TransferDepartmentCarItemViewBinder(Context context) {
        super(context);
    }

    public static MultiTypeAdapter getAdapter(TransferDepartmentCarItemViewBinder binder) {
        return binder.getAdapter();
    }

    public void setOnItemEventListener(OnItemEventListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.transfer_list_car_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TransferCarVO item) {
        super.onBindViewHolder(holder, item);
        holder.plateNumber.setText(item.getPlateNumber());
        holder.vinTv.setText(getString(R.string.transfer_vin, item.getVin()));
        StringBuilder devices = new StringBuilder(getString(R.string.transfer_device_number, item.getDeviceNumber()));
        if (item.isExpand()) {
            for (DeviceVO device : item.getDevices()) {
                devices.append('\n').append(device.getImei());
            }
        }
        holder.deviceNumberTv.setText(devices);
        switch (item.getStatus()) {
            case SELECTED:
                holder.selectStatusIv.setImageResource(R.drawable.ic_transfer_list_item_selected);
                break;
            case PARTIALLY:
                holder.selectStatusIv.setImageResource(R.drawable.ic_transfer_list_item_partially);
                break;
            case FORBIDDEN:
                holder.selectStatusIv.setImageResource(R.drawable.ic_transfer_list_item_forbidden);
                break;
            default:
                holder.selectStatusIv.setImageResource(R.drawable.ic_transfer_list_item_unselected);
                break;
        }
        holder.selectStatusIv.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSelect(holder.getAdapterPosition(), item);
            }
        });
    }

    public static class ViewHolder extends BaseViewHolder {
        public final TextView plateNumber;
        public final TextView vinTv;
        public final TextView deviceNumberTv;
        public final ImageView selectStatusIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            plateNumber = itemView.findViewById(R.id.plate_number);
            vinTv = itemView.findViewById(R.id.vin_tv);
            deviceNumberTv = itemView.findViewById(R.id.device_number_tv);
            selectStatusIv = itemView.findViewById(R.id.select_status_iv);
        }
    }
}
