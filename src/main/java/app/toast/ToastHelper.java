/*
 * Shows custom centred toasts and renders QR codes into bitmaps for them. showToast passes an
 * empty QR text to showToastWithQr, which inflates one of two layouts by type, fills in the icon,
 * QR image and message, and maps the duration to short or long. createQrBitmap encodes text with
 * ZXing, crops the quiet zone through trimQrMatrix and paints set modules black on white. The last
 * toast built is kept in a static field and replaced on each call.
 */
package app.toast;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvitor.android.sdk.widget.R;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public class ToastHelper {
    /**
     * Replaced by every showToastWithQr call that has a message; holds a toast built on the
     * application context.
     */
    public static Toast toast;
    /**
     * Throws WriterException when ZXing cannot encode the text. Because the quiet zone is cropped
     * after encoding, the bitmap can be smaller than width by height.
     */
    public static Bitmap createQrBitmap(String text, int width, int height)
            throws WriterException {
        BitMatrix matrix = new MultiFormatWriter()
                .encode(text, BarcodeFormat.QR_CODE, width, height);
        matrix = trimQrMatrix(matrix);
        int bmpWidth = matrix.getWidth();
        int bmpHeight = matrix.getHeight();
        int[] data = new int[bmpWidth * bmpHeight];
        for (int y = 0; y < bmpHeight; y++) {
            // Row-major layout: pixel (x, y) sits at y * bmpWidth + x, matching the stride given
            // to setPixels.
            int offset = y * bmpWidth;
            for (int x = 0; x < bmpWidth; x++) {
                // Opaque black for set modules, opaque white for the rest.
                data[offset + x] = matrix.get(x, y)
                        ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap bitmap =
                Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(data, 0, bmpWidth, 0, 0, bmpWidth, bmpHeight);
        return bitmap;
    }

    /**
     * Crops the quiet zone: rect is {left, top, width, height}, and a width of 10 gives 10 columns
     * here.
     */
    public static BitMatrix trimQrMatrix(BitMatrix matrix) {
        int[] rect = matrix.getEnclosingRectangle();
        int resWidth = rect[2];
        int resHeight = rect[3];
        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                // Result cell (i, j) reads source cell (i + left, j + top), so the copy starts at
                // the rectangle's corner.
                if (matrix.get(i + rect[0], j + rect[1])) {
                    resMatrix.set(i, j);
                }
            }
        }
        return resMatrix;
    }
    public static void showToast(Context context, String type, String message, int duration) {
        // With an empty QR text, even type "qrcode" shows no QR image.
        showToastWithQr(context, type, message, duration, "");
    }
    /**
     * An empty message shows nothing. The toast is kept in the static field, on the application
     * context so that it holds no screen. Type "qrcode" picks
     * the QR layout; other non-empty types pick an icon, and unknown types show the icon view with
     * its default image. An empty type shrinks the background to fit its content and uses 16dp
     * text.
     */
    public static void showToastWithQr(Context context, String type, String message, int duration,String qrcode) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        context = context.getApplicationContext();
        toast = new Toast(context);
        View toastView;
        if ("qrcode".equals(type)) {
            toastView = LayoutInflater.from(context).inflate(R.layout.widget_toast, null, false);
            // An empty QR text leaves the image view as the layout defines it.
            if (!TextUtils.isEmpty(qrcode)) {
                ImageView ivQrCode = toastView.findViewById(R.id.iv_qrcode);

                try {
                    //显示二维码
                    ivQrCode.setVisibility(View.VISIBLE);
                    // 44dp converted to pixels for the screen density, e.g. 132 px at density 3.0;
                    // this is the size before cropping.
                    int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, context.getResources().getDisplayMetrics());
                    Bitmap qrcodeBitmap = createQrBitmap(qrcode, size, size);
                    ivQrCode.setImageBitmap(qrcodeBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure while drawing hides the image, and the toast still shows its
                    // message.
                    ivQrCode.setVisibility(View.GONE);
                }
            }
        } else {
            toastView = LayoutInflater.from(context).inflate(R.layout.widget_toast_new, null, false);
            ImageView iconImg = toastView.findViewById(R.id.iv_toast_icon);
            FrameLayout backgroundLayout = toastView.findViewById(R.id.fl_background);

            if (!TextUtils.isEmpty(type)) {
                iconImg.setVisibility(View.VISIBLE);
                //显示图标
                switch (type) {
                    // "done" and "success" share the same drawable.
                    case "done":
                        iconImg.setImageResource(R.drawable.widget_ic_complete_toast);
                        break;
                    case "success":
                        iconImg.setImageResource(R.drawable.widget_ic_complete_toast);
                        break;
                    case "collection":
                        iconImg.setImageResource(R.drawable.widget_ic_collection_toast);
                        break;
                    case "failure":
                        iconImg.setImageResource(R.drawable.widget_ic_fail_toast);
                        break;
                }
            } else {
                ViewGroup.LayoutParams layoutParams = backgroundLayout.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                backgroundLayout.setLayoutParams(layoutParams);
            }
        }
        TextView msgTextView = toastView.findViewById(R.id.tv_toast_message);
        // Icon types get a single-line message, while "qrcode" text can wrap.
        if (TextUtils.isEmpty(type)) {
            msgTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else {
            if (!type.equals("qrcode")) {
                msgTextView.setSingleLine();
            }
        }
        msgTextView.setText(message);
        toast.setView(toastView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Only the comparison with 2000 matters: 2000 or less, including 0 and negatives, gives
        // LENGTH_SHORT, and 3000 gives LENGTH_LONG; the exact value is not kept.
        if (duration <= 2000) {
            toast.setDuration(Toast.LENGTH_SHORT);
        } else if (duration > 2000) {
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }



}
