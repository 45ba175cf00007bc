/*
 * Renders a single status row for device search: a loading spinner, a no-results message, or a
 * delete-record link. onBindViewHolder tints the spinner, then picks one view from the item's type
 * through ViewHolder.showOnlyChildWithId, which makes that child visible and the row's other
 * children invisible. A tap on the delete-record text goes to the registered
 * OnSearchStatusEventListener, which is looked up at tap time.
 */
package com.lanvitor.app.iov.module.device.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lanvitor.android.iov.widget.recyclerview.adapter.BaseViewHolder;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.vo.SearchStatusItemVO;

import ui.recycler.click.BaseRecyclerAdapter;

public class SearchStatusItemViewBinder extends BaseRecyclerAdapter<SearchStatusItemVO, SearchStatusItemViewBinder.ViewHolder> {

    public interface OnSearchStatusEventListener {
        void onDeleteRecordClick();
    }

    public OnSearchStatusEventListener listener;

    public void setOnItemEventListener(OnSearchStatusEventListener listener) {
        this.listener = listener;
    }

    public SearchStatusItemViewBinder(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_search_status, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SearchStatusItemVO item) {
        super.onBindViewHolder(holder, item);
        // The tint is applied to the spinner's indeterminate drawable on every bind, using the
        // color_progress color resolved through the adapter's context. SRC_IN keeps the drawable's
        // shape and replaces its color.
        holder.loadingPb.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.color_progress), PorterDuff.Mode.SRC_IN);
        // Each known type shows exactly one child; for example, NO_RESULT makes tv_no_result
        // visible and pb_loading and tv_delete_record invisible, provided those are direct
        // children of the row. A null type throws a NullPointerException here.
        switch (item.getType()) {
            case LOADING: {
                holder.showOnlyChildWithId(R.id.pb_loading);
            }
            break;
            case NO_RESULT: {
                holder.showOnlyChildWithId(R.id.tv_no_result);
            }
            break;
            case DELETE_RECORD: {
                holder.showOnlyChildWithId(R.id.tv_delete_record);
            }
            break;
            // For any other type, visibility is left as the previous bind set it, so a recycled
            // row keeps its old state.
            default: {
                break;
            }
        }
        // Set on every bind, whatever the type, but it can only be tapped while the delete-record
        // text is visible. listener is read when the tap happens, so a null listener simply drops
        // the tap.
        holder.deleteRecord.setOnClickListener(view -> {
            if (listener != null) {
                listener.onDeleteRecordClick();
            }
        });
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.pb_loading)
        public ProgressBar loadingPb;

        @BindView(R.id.tv_delete_record)
        public TextView deleteRecord;

        @BindView(R.id.tv_no_result)
        public TextView noResultTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        // Makes the child with the given id visible and hides all other children.
        public void showOnlyChildWithId(int childId) {
            // The cast needs the row root to be a ViewGroup; a plain View root would throw a
            // ClassCastException.
            ViewGroup itemView = (ViewGroup) this.itemView;
            for (int i = 0, childCount = itemView.getChildCount(); i < childCount; ++i) {
                View child = itemView.getChildAt(i);
                // Only direct children are checked; a view nested deeper is shown or hidden with
                // its parent. Hidden children use INVISIBLE, so they keep their layout space. If
                // no child matches childId, every child is hidden.
                child.setVisibility(child.getId() == childId ? View.VISIBLE : View.INVISIBLE);
            }
        }

    }

}
