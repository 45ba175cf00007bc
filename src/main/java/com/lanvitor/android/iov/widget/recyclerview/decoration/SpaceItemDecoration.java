/*
 * Adds spacing to rows of a LinearLayoutManager list. space goes between items along the scroll
 * axis and before the first item, while startSpace and endSpace pad both sides across that axis. A
 * list with no adapter or with another layout manager gets no offsets from here.
 */
package com.lanvitor.android.iov.widget.recyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 留空条目
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int space;
    public int startSpace;  // 起始间隔(左或上)
    public int endSpace;    // 结束间隔(右或下)

    public SpaceItemDecoration(int space, int startSpace, int endSpace) {
        this.space = space;
        this.startSpace =startSpace;
        this.endSpace = endSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (null == parent.getAdapter())
            return;

        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }

        // Vertical example: with space 8 and startSpace and endSpace 16, row 0 gets left 16, top
        // 8, right 16 and bottom 8, and later rows get the same without the top 8.
        if (((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == LinearLayoutManager.VERTICAL){
            outRect.left = startSpace;
            outRect.right = endSpace;
            outRect.bottom = space;

            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = space;
            }
        } else {
            // Horizontal lists mirror this: space goes to the right of each item and to the left
            // of the first one, startSpace on top and endSpace at the bottom.
            outRect.right = space;
            outRect.top = startSpace;
            outRect.bottom = endSpace;

            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = space;
            }

        }
    }
}
