/*
 * Renders a view into a new ARGB_8888 bitmap, after measuring it at its unconstrained natural size
 * and laying it out at the origin.
 */
package app.map.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;

public class ViewCapture {

    /**
     * 截图View转换为Bitmap
     * @param view 需要截图的View
     * @return 返回截图的Bitmap
     */
    public static Bitmap captureView(@NonNull View view) {
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Each side is clamped to at least 1 pixel, since createBitmap rejects zero dimensions,
        // e.g. for an empty view.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
