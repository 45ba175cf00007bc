/*
 * Wraps content with a centred 38 dp grey-tinted ProgressBar and switches between that spinner and
 * the other children. showLoading shows only the first child and hides the rest; showContent does
 * the reverse.
 */
package com.lanvitor.android.iov.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import app.ext.DimensionKt;

public class LoadingWrapLayout extends FrameLayout {

    public LoadingWrapLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingWrapLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The spinner is added while the layout is being constructed, before XML children are
        // attached, so it sits at index 0, which both show methods depend on.
        initLoadingView();
    }

    public void showContent() {
        for (int i = 0; i < getChildCount(); i++) {
            if (i == 0) {
                // Hidden children use GONE so they take no layout space behind the visible one.
                getChildAt(i).setVisibility(GONE);
            } else {
                getChildAt(i).setVisibility(VISIBLE);
            }
        }
    }

    public final void initLoadingView() {
        ProgressBar loadingView = new ProgressBar(getContext());
        LayoutParams params = new LayoutParams(DimensionKt.dpToPx(38), DimensionKt.dpToPx(38));
        params.gravity = Gravity.CENTER;
        loadingView.getIndeterminateDrawable()
                .setColorFilter(ContextCompat.getColor(getContext(), R.color.color_d7d9da), PorterDuff.Mode.SRC_IN);
        addView(loadingView, params);
    }

    public void showLoading() {
        for (int i = 0; i < getChildCount(); i++) {
            if (i == 0) {
                getChildAt(i).setVisibility(VISIBLE);
            } else {
                getChildAt(i).setVisibility(GONE);
            }
        }
    }

}
