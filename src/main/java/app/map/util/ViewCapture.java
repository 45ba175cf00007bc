package app.map.util;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import d.a.a.a.a.m4;

public class ViewCapture {

    /**
     * 截图View转换为Bitmap
     * @param view 需要截图的View
     * @return 返回截图的Bitmap
     */
    public static Bitmap captureView(@NonNull View view) {
        // Drawing cache is enabled before the capture helper reads the view.
        view.setDrawingCacheEnabled(true);
        return m4.q(view);
    }
}
