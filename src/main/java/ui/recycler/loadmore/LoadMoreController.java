/*
 * Wraps a RecyclerView with a footer-terminated list and drives paging: scrolling until the footer
 * is fully visible, or a callback from the adapter's load-more binder, calls loadMore, which marks
 * loading and asks the listener for the next page. The caller then appends rows to dataList and
 * reports back with setHasMore or showLoadError, which clear loading and update the footer's
 * state. The loading and hasMore flags allow scroll-triggered loads only when no request is in
 * flight and more pages remain.
 */
package ui.recycler.loadmore;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvitor.android.iov.widget.recyclerview.loadmore.LoadMoreMultiTypeAdapter;

/**
 * 带有加载更多Recyclerview的包装控制类
 */

public class LoadMoreController {
    public final RecyclerView recyclerView; // 主控件,被包装
    public final LoadMoreMultiTypeAdapter adapter; //默认的适配器
    public final LoadMoreList dataList; // 包含loadStateItem
    public final LoadMoreListener listener; // 开始加载更多的监听器
    public boolean hasMore = true; // 是否有更多了
    public boolean loading; // 是否正在加载中

    public LoadMoreController(@NonNull Context context, @NonNull RecyclerView recyclerView, @NonNull LoadMoreListener listener) {
        this.recyclerView = recyclerView;
        this.dataList = new LoadMoreList();
        this.adapter = new LoadMoreMultiTypeAdapter(context, dataList);
        this.adapter.getLoadMoreBinder().setOnLoadMoreListener(this::loadMore);
        this.listener = listener;
        // The RecyclerView must already have a LinearLayoutManager; the scroll listener keeps this
        // instance.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(manager));
        recyclerView.setAdapter(adapter);
    }

    public LoadMoreMultiTypeAdapter getAdapter() {
        return adapter;
    }

    public LoadMoreList getDataList() {
        return dataList;
    }

    //加载失败
    public void showLoadError() {
        loading = false;
        dataList.setLoadState(LoadState.BAD_NETWORK);
        // Posted so the change notification runs after the current layout or scroll pass; hasMore
        // is left unchanged, so a later scroll can retry.
        recyclerView.post(() -> adapter.notifyItemChanged(dataList.getLoadStateIndex()));
    }

    //一页数据加载完成
    public void setHasMore(boolean hasMore) {
        loading = false;
        this.hasMore = hasMore;
        if (!hasMore) {
            dataList.setLoadState(LoadState.NO_MORE);
        } else {
            dataList.setLoadState(LoadState.HAS_MORE);
        }
        recyclerView.post(() -> adapter.notifyItemChanged(dataList.getLoadStateIndex()));
        //还有更多数据,且列表不足以填满一个屏幕（无法出发加载更多事件），继续触发加载
        if (hasMore) {
            recyclerView.post(() -> {
                //检查列表没有填满一个屏幕
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int visibleCount = manager.getChildCount();
                int totalItem = manager.getItemCount();
                //最后一项是否完全可见
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                // Example: two data rows plus the footer give totalItem 3; if all 3 are laid out
                // and the footer at index 2 is fully visible, the screen is not full and the next
                // page is requested.
                if (lastVisibleItem >= totalItem - 1 && totalItem <= visibleCount) {
                    loadMore();
                }
            });
        }
    }

    private boolean isLoadMoreAllowed() {
        return hasMore && !loading;
    }

    private void loadMore() {
        // Set before calling the listener, so a listener that reports its result synchronously has
        // that result clear the flag; a retry after BAD_NETWORK also turns the footer back to
        // HAS_MORE here.
        loading = true;
        if (dataList.getLoadState() != LoadState.HAS_MORE) {
            dataList.setLoadState(LoadState.HAS_MORE);
            recyclerView.post(() -> adapter.notifyItemChanged(dataList.getLoadStateIndex()));
        }
        listener.onLoadMore();
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
        public final LinearLayoutManager layoutManager;

        public LoadMoreScrollListener(LinearLayoutManager manager) {
            this.layoutManager = manager;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy <= 0) {
                return; //手指向下滚动不触发
            }
            int totalItem = layoutManager.getItemCount();
            //最后一项是否完全可见
            int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
            // The last index is the footer row, so loading starts once the footer is fully on
            // screen; with no fully visible row the position is -1 and nothing happens.
            if (lastVisibleItem >= totalItem - 1) {
                //最后一项可见
                if (isLoadMoreAllowed()) {
                    loadMore();
                }
            }
        }
    }
}
