/*
 * Binds the footer row of a paged list from a LoadStateItem. The row shows a spinner while more
 * data is expected and otherwise a text line. Only a network failure makes the row clickable, and
 * the click asks the listener to load again.
 */
package com.lanvitor.android.iov.widget.recyclerview.loadmore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvitor.android.iov.widget.R;
import com.lanvitor.android.iov.widget.recyclerview.adapter.BaseViewHolder;

import ui.recycler.click.BaseRecyclerAdapter;
import ui.recycler.loadmore.LoadState;
import ui.recycler.loadmore.LoadStateItem;

/**
 * 列表底部的加载状态：加载中、加载失败（点击重试）、没有更多
 */
public class LoadMoreItemViewBinder extends BaseRecyclerAdapter<LoadStateItem, LoadMoreItemViewBinder.ViewHolder> {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Null-checked at click time, so it can be set after the row is bound.
     */
    public OnLoadMoreListener loadMoreListener;

    public LoadMoreItemViewBinder(Context context) {
        super(context);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.widget_item_load_more, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull LoadStateItem item) {
        super.onBindViewHolder(holder, item);
        // HAS_MORE shows only the spinner; any other state shows only the text.
        holder.progressBar.setVisibility(item.state == LoadState.HAS_MORE ? View.VISIBLE : View.GONE);
        holder.stateTv.setVisibility(item.state == LoadState.HAS_MORE ? View.GONE : View.VISIBLE);
        // Every state other than BAD_NETWORK gets the no-more text.
        holder.stateTv.setText(item.state == LoadState.BAD_NETWORK ? R.string.widget_load_more_retry : R.string.widget_load_more_no_more);
        // Rows are recycled, so other states clear the listener; otherwise a reused row could
        // still trigger a retry.
        holder.itemView.setOnClickListener(item.state != LoadState.BAD_NETWORK ? null : v -> {
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        });
    }

    public static class ViewHolder extends BaseViewHolder {
        public final ProgressBar progressBar;
        public final TextView stateTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pb_load_more);
            stateTv = itemView.findViewById(R.id.tv_load_more);
        }
    }
}
