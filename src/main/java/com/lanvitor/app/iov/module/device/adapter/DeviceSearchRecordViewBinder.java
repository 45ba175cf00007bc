/*
 * Lists saved DeviceSearchRecord entries in the item_device_search layout, showing each record's
 * plate number and formatted IMEI. Unlike the plain search result binder it shows the delete
 * button. A tap on that button calls the registered OnRecordEventListener with the row's current
 * adapter position and the record, and the listener does the actual removal.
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
import com.lanvitor.app.iov.database.room.entity.DeviceSearchRecord;

import ui.recycler.click.BaseRecyclerAdapter;

public class DeviceSearchRecordViewBinder extends BaseRecyclerAdapter<DeviceSearchRecord, DeviceSearchRecordViewBinder.ViewHolder> {

    /**
     * Callback for a tap on a record's delete button; position is the adapter position at the
     * moment of the tap.
     */
    public interface OnRecordEventListener {
        void onRecordDelete(int position, DeviceSearchRecord model);
    }

    /**
     * Read on each tap rather than at bind time, so a listener set or replaced after rows are
     * bound still takes effect; while null, taps are ignored.
     */
    public OnRecordEventListener listener;

    public void setOnItemEventListener(OnRecordEventListener listener) {
        this.listener = listener;
    }

    public DeviceSearchRecordViewBinder(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_device_search, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DeviceSearchRecord item) {
        super.onBindViewHolder(holder, item);
        // Made visible on every bind so the button shows regardless of the layout's default
        // visibility.
        holder.deleteBtn.setVisibility(View.VISIBLE);
        // A new listener replaces the previous one on each bind, so a recycled holder never
        // reports the record it showed earlier.
        holder.deleteBtn.setOnClickListener(view -> {
            if (listener != null) {
                // getAdapterPosition() is read at tap time, not captured at bind time, so it
                // reflects inserts or removals since then. While the adapter has pending updates
                // it may be RecyclerView.NO_POSITION (-1), which the listener receives as is.
                listener.onRecordDelete(holder.getAdapterPosition(), item);
            }
        });
        holder.plateNumberTv.setText(item.getPlateNumber());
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
