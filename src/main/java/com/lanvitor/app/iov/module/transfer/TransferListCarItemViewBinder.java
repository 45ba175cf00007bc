/*
 * Binds one car row of the transfer list. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder writes the car's plate, VIN and device count and picks an icon from the car's
 * selection status. A tap on the icon, not on the whole row, goes to the listener given at
 * construction, with the row's current position and the bound car. The binder never changes the
 * status itself, so the listener must update the item and refresh the list.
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
import com.lanvitor.app.iov.model.vo.TransferCarVO;

import ui.recycler.click.BaseRecyclerAdapter;

/**
 * 车辆列表子列表 ItemViewBinder
 */
public class TransferListCarItemViewBinder extends BaseRecyclerAdapter<TransferCarVO, TransferListCarItemViewBinder.ViewHolder> {

    /**
     * May be null, in which case taps on the icon are ignored; it is public, so it can be replaced
     * after construction.
     */
    public OnSelectClickListener listener;

    public TransferListCarItemViewBinder(Context context, OnSelectClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TransferCarVO item) {
        // The base class's own binding runs before the row's views are filled.
        super.onBindViewHolder(holder, item);

        holder.plateNumber.setText(item.getPlateNumber());
        // The VIN and the device count are passed as arguments to format strings, so the
        // surrounding label text comes from resources.
        holder.vinTv.setText(getString(R.string.transfer_vin, item.getVin()));
        holder.deviceNumberTv.setText(getString(R.string.transfer_device_number, item.getDeviceNumber()));

        // A status other than these four falls to default and leaves the icon untouched, so a
        // recycled row keeps the image it showed last.
        switch (item.getStatus()) {
            case SELECTED:
                holder.selectStatusIv.setImageResource(R.drawable.ic_transfer_list_item_selected);
                break;
            case UN_SELECTED:
                holder.selectStatusIv.setImageResource(R.drawable.ic_transfer_list_item_unselected);
                break;
            case PARTIALLY:
                holder.selectStatusIv.setImageResource(R.drawable.ic_transfer_list_item_partially);
                break;
            case FORBIDDEN:
                holder.selectStatusIv.setImageResource(R.drawable.ic_transfer_list_item_forbidden);
                break;
            default:
                break;
        }

        // Each bind sets a new click listener, which replaces the one from the row's previous
        // item, so the captured item matches what is shown.
        holder.selectStatusIv.setOnClickListener(v -> {
            if (null != listener) {
                // The position is read at click time, not at bind time, so it reflects rows that
                // have moved since; RecyclerView returns NO_POSITION (-1) while the row is not yet
                // laid out after an update.
                listener.onSelect(holder.getAdapterPosition(), item);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.transfer_list_car_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 转入列表车辆列表项单击监听器
     */
    public interface OnSelectClickListener {

        /**
         * 单击选择方法
         *
         * @param position 当前项所处的位置
         * @param data     当前项所绑定的数据模型
         */
        void onSelect(int position, TransferCarVO data);
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.plate_number)
        public TextView plateNumber;

        @BindView(R.id.vin_tv)
        public TextView vinTv;

        @BindView(R.id.device_number_tv)
        public TextView deviceNumberTv;

        @BindView(R.id.select_status_iv)
        public ImageView selectStatusIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

}
