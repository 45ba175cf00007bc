/*
 * Shows TransferCarVO cars as simple rows of plate number and VIN, inflating item_simple_car into
 * a ViewHolder whose two text fields are bound by annotation.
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
import com.lanvitor.app.iov.model.vo.TransferCarVO;

import ui.recycler.click.BaseRecyclerAdapter;

public class CarSearchItemViewBinder extends BaseRecyclerAdapter<TransferCarVO, CarSearchItemViewBinder.ViewHolder> {

    public CarSearchItemViewBinder(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // layout params.
        View view = inflater.inflate(R.layout.item_simple_car, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TransferCarVO item) {
        // The superclass binding runs first; the VIN is then shown through a format string
        // resource rather than as raw text.
        super.onBindViewHolder(holder, item);
        holder.plateNumberTv.setText(item.getPlateNumber());
        holder.vinTv.setText(getString(R.string.car_device_item_vin, item.getVin()));
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.plate_number)
        public TextView plateNumberTv;
        @BindView(R.id.vin)
        public TextView vinTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
