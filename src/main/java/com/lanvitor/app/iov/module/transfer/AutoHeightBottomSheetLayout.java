/*
 * Measures a LinearLayout whose height follows its children but is capped at 70% of the parent's
 * current height.
 */
package com.lanvitor.app.iov.module.transfer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 高度取决于Child，但是不超过父布局高度的70%
 */
public class AutoHeightBottomSheetLayout extends LinearLayout {


    public AutoHeightBottomSheetLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoHeightBottomSheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getParent() != null && getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            float percent = 0.7f;
            // Example: a parent 1000 px tall gives an AT_MOST limit of 700. Before the parent is
            // laid out its height is 0, so the incoming spec is kept.
            int height = (int) (parent.getHeight() * percent);
            if (height!=0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
