/*
 * Draws a divider under list rows in two layers. The first is a full-width rectangle in fullColor.
 * Over it goes an inset rectangle in insetColor that stops paddingLeft and paddingRight short of
 * the list's padded edges. getItemOffsets reserves dividerHeight pixels below every row, and
 * onDraw paints into that gap. Subclasses override shouldSkipItem to leave out dividers at chosen
 * positions.
 */
package com.lanvitor.android.iov.widget.recyclerview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CommonItemDecoration extends RecyclerView.ItemDecoration {

    public Drawable fullDivider;
    public Drawable insetDivider;
    public int dividerHeight;
    public int paddingLeft;
    public int paddingRight;

    public CommonItemDecoration(Context context, int insetColor, int dividerHeight,
                                int paddingLeft, int paddingRight) {
        // fullColor 0 is transparent, so with this constructor only the inset line shows, and the
        // side margins show the list background.
        this(context, insetColor, dividerHeight, paddingLeft, paddingRight, 0);
    }

    public CommonItemDecoration(Context context, int insetColor, int dividerHeight,
                                int paddingLeft, int paddingRight, int fullColor) {
        fullDivider = createDivider(context, fullColor);
        insetDivider = createDivider(context, insetColor);
        this.dividerHeight = dividerHeight;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
    }

    /**
     * A plain solid rectangle; its size comes from setBounds at draw time.
     */
    public GradientDrawable createDivider(Context context, int color) {
        GradientDrawable dividerDrawable = new GradientDrawable();
        dividerDrawable.setShape(GradientDrawable.RECTANGLE);
        dividerDrawable.setColor(color);
        return dividerDrawable;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every row gets the gap, including the last row and rows skipped by shouldSkipItem, which
        // show empty space instead of a line.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Example: a list 1080 wide with no padding, paddingLeft 48 and paddingRight 0 gives an
        // inset line from x 48 to x 1080.
        int left = parent.getPaddingLeft() + paddingLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - paddingRight;
        final int childCount = parent.getChildCount();
        // Every attached row but the list's last item gets a divider, also while scrolling.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            final int position = parent.getChildAdapterPosition(child);
            // NO_POSITION covers attached rows that have no current adapter position, such as rows
            // being removed.
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
                continue;
            }
            if (shouldSkipItem(position)) {
                continue;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin, inside the space reserved by
            // getItemOffsets.
            final int top = child.getBottom() + params.bottomMargin;
            final int bot = top + dividerHeight;
            // The full layer spans the whole RecyclerView width and ignores its padding; the inset
            // layer is then drawn over it.
            fullDivider.setBounds(0, top, parent.getWidth(), bot);
            fullDivider.draw(c);
            insetDivider.setBounds(left, top, right, bot);
            insetDivider.draw(c);
        }
    }

    /**
     * A subclass hook: returning true only skips drawing, and the reserved gap stays.
     */
    public boolean shouldSkipItem(int position) {
        return false; // 默认不跳过任何条目
    }
}
