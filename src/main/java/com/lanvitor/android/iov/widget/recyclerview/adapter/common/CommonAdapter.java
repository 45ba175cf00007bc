/*
 * Adapter over an in-memory list. Every row inflates the same layoutId into the shared ViewHolder,
 * and subclasses fill each row in convert with the item at that position. appendData and
 * replaceData change the list and send the matching RecyclerView notifications.
 */
package com.lanvitor.android.iov.widget.recyclerview.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter<ViewHolder> {

    public Context context;
    public List<T> data;
    public int layoutId;

    public CommonAdapter(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    public CommonAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.data = data;
        // A null list becomes an empty ArrayList, so data is never null after construction. A list
        // passed in is kept as is rather than copied, so it must support addAll and clear.
        if (data == null) {
            this.data = new ArrayList<>();
        }
    }


    public abstract void convert(ViewHolder holder, T item);


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(context, parent, layoutId);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // super runs first so the click listener is attached before subclass binding.
        super.onBindViewHolder(holder, position);
        convert(holder, data.get(position));
    }

    /**
     * 追加数据
     */
    public void appendData(List<T> list) {
        if (list != null && !list.isEmpty()) {
            // Example: with 5 items, appending 3 adds them and reports 3 insertions starting at
            // position 5. Null or empty input is ignored and sends no notification.
            int currentSize = data.size();
            data.addAll(list);
            notifyItemRangeInserted(currentSize, list.size());
        }
    }

    public List<T> getData() {
        return data;
    }

    /**
     * 重新填充数据
     */
    public void replaceData(List<T> list) {
        // A null list leaves data untouched; an empty list clears it. The final
        // notifyDataSetChanged also covers the rows that clear removed.
        if (list != null) {
            data.clear();
            appendData(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        }
        return data.size();
    }

}
