/*
 * Custom vertical wheel that draws every item's label. Each row sits at centre plus its distance
 * from selectedPosition, shifted by the live drag offset. A touch drag sets scrollOffset. On
 * release it is rounded to whole rows, the selection moves by that many and is clamped, the offset
 * resets, and the listener fires if any rows moved. Measuring uses the widest label or
 * maximumWidthText and five rows of height.
 */
package lib.sdk.ui.dialog.widget.picker.wheel.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import lib.sdk.ui.dialog.widget.picker.wheel.core.model.DateLabelItem;

/**
 * 滚轮选择控件：居中的一行是选中项，上下拖动后停在最近的一行并回调
 */
public class WheelPicker extends View {

    /**
     * The measured height is exactly this many rows.
     */
    private static final int VISIBLE_ITEMS = 5;

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, DateLabelItem item, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    /**
     * Raw list: items need not be DateLabelItem for drawing, because labelAt falls back to
     * String.valueOf.
     */
    private List data = new ArrayList();
    private int selectedPosition;
    /**
     * Live drag distance in pixels, positive when the finger moves down; zero whenever the wheel
     * is settled.
     */
    private float scrollOffset;
    private float downY;
    private String maximumWidthText;
    private OnItemSelectedListener listener;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        // Row height of 36 dp, e.g. 108 px at density 3.
        itemHeight = (int) (36 * density);
    }

    public void setData(List data) {
        this.data = data;
        // Re-clamps the old position against the new list, e.g. position 9 with 5 new items
        // becomes 4.
        setSelectedItemPosition(selectedPosition);
        requestLayout();
    }

    public List getData() {
        return data;
    }

    /**
     * 越界的位置取最近的一行
     */
    public void setSelectedItemPosition(int position) {
        // Clamps into range, e.g. with 10 items 12 becomes 9 and -3 becomes 0; an empty list gives
        // 0.
        selectedPosition = Math.max(0, Math.min(position, data.size() - 1));
        scrollOffset = 0;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return selectedPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setMaximumWidthText(String text) {
        maximumWidthText = text;
        requestLayout();
    }

    private String labelAt(int position) {
        Object item = data.get(position);
        return item instanceof DateLabelItem ? ((DateLabelItem) item).getLabel() : String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (int i = 0; i < data.size(); i++) {
            textWidth = Math.max(textWidth, paint.measureText(labelAt(i)));
        }
        if (maximumWidthText != null) {
            textWidth = Math.max(textWidth, paint.measureText(maximumWidthText));
        }
        // Width adds half a row as side margin; height at 108 px rows is 540 px plus vertical
        // padding.
        setMeasuredDimension(
                resolveSize((int) textWidth + getPaddingLeft() + getPaddingRight() + itemHeight / 2, widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        // Half of ascent plus descent; subtracting it from y centres the glyphs vertically on y.
        float baseline = (paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < data.size(); i++) {
            // Row offset from the centre, e.g. selected 3 and row 5 with no drag sits two rows
            // below the centre.
            float y = centerY + (i - selectedPosition) * itemHeight + scrollOffset;
            // Skips rows lying more than one row outside the view.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            // Only the row within half a row of the centre is drawn dark.
            boolean centred = Math.abs(y - centerY) < itemHeight / 2f;
            paint.setColor(centred ? Color.parseColor("#222222") : Color.parseColor("#AAAAAA"));
            canvas.drawText(labelAt(i), getWidth() / 2f, y - baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The offset is measured from the touch-down point, not accumulated.
                scrollOffset = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Rounds to whole rows, e.g. a 60 px pull down with 108 px rows gives 1, so the
                // previous item becomes selected; a 50 px pull snaps back.
                int moved = Math.round(scrollOffset / itemHeight);
                setSelectedItemPosition(selectedPosition - moved);
                // Fires for any drag of at least half a row, reporting the position after
                // clamping.
                if (moved != 0 && listener != null && !data.isEmpty()) {
                    listener.onItemSelected(this, (DateLabelItem) data.get(selectedPosition), selectedPosition);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
