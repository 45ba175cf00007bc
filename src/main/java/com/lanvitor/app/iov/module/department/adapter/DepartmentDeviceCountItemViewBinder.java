/*
 * Binds a String item to a one-text row: each holder is inflated from
 * item_department_device_count, and each bind writes the string into countTv. Because the item
 * type is String, the adapter must supply text that is already formatted.
 */
package com.lanvitor.app.iov.module.department.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lanvitor.android.iov.widget.recyclerview.adapter.BaseViewHolder;
import com.lanvitor.app.iov.R;

import ui.recycler.click.BaseRecyclerAdapter;

public class DepartmentDeviceCountItemViewBinder extends BaseRecyclerAdapter<String, DepartmentDeviceCountItemViewBinder.ViewHolder> {

    public DepartmentDeviceCountItemViewBinder(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull String count) {
        super.onBindViewHolder(holder, count);

        // The text is set exactly as given, with no number formatting.
        holder.countTv.setText(count);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_department_device_count, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_count)
        public TextView countTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
