/*
 * Shows a modal spinner with an optional line of white text, built entirely in code. The layout is
 * a centred vertical box on a translucent black background. The dialog window itself is made
 * transparent. show(String) sets the text and shows or hides it before showing the dialog.
 */
package common.lib.android.widget.view.dialog.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：转圈和可选的提示文字
 */
public class LoadingDialog extends Dialog {

    public final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        // 16 dp converted to pixels, e.g. 48 px at density 3; used as equal padding on all four
        // sides.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundColor(0xCC000000);
        content.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        // Starts hidden, so a plain show() displays only the spinner.
        messageView.setVisibility(View.GONE);
        content.addView(messageView);
        setContentView(content);
        // Clears the window's default background so only the dark padded box is visible.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * 带提示文字显示
     */
    public void show(String message) {
        messageView.setText(message);
        // A null or empty message hides the text instead of leaving a blank row under the spinner.
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        show();
    }
}
