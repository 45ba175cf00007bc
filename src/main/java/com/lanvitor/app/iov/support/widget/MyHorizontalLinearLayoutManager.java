/*
 * Lays items out in one horizontal row and gives them all the same width. The width is chosen so
 * that visibleCount whole items plus visibleFraction of one more fit across the list's inner
 * width. That width is applied to the layout params produced by each of the three generate methods
 * below.
 */
package com.lanvitor.app.iov.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.FloatRange;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 可设置item数量与item可见百分比的LinearLayoutManager
 */
public class MyHorizontalLinearLayoutManager extends LinearLayoutManager {
    public int   visibleCount;
    public float visibleFraction;

    public MyHorizontalLinearLayoutManager(Context context, int visibleCount, @FloatRange(from = 0.0, to = 1.0) float visibleFraction) {
        super(context);
        this.visibleCount = visibleCount;
        this.visibleFraction = visibleFraction;
        setOrientation(HORIZONTAL);
    }

    public final RecyclerView.LayoutParams applyItemWidth(RecyclerView.LayoutParams layoutParams) {
        // Example: 1000 px available, visibleCount 3 and visibleFraction 0.5 give 1000 / 3.5 =
        // 285.7, which truncates to 285 px. While the manager's width is still 0, every item gets
        // width 0.
        layoutParams.width = (int) (getAvailableWidth() * (1F / (visibleCount + visibleFraction)));
        return layoutParams;
    }

    public final int getAvailableWidth() {
        // Padding on both sides is subtracted, so items share only the space inside it.
        return getWidth() - getPaddingStart() - getPaddingEnd();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return applyItemWidth(super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return applyItemWidth(super.generateLayoutParams(lp));
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return applyItemWidth(super.generateLayoutParams(c, attrs));
    }

}
