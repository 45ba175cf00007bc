/*
 * Bottom sheet offering four share targets plus a cancel button. The constructor binds each button
 * to a method that dismisses the dialog and then calls the matching OnShareListener callback, if a
 * listener is set.
 */
package app.share2;

import android.content.Context;
import android.view.View;

import com.lanvitor.app.iov.share.R;

import ui.dialog.base.BaseBottomDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ShareDialog extends BaseBottomDialog {
    /**
     * Public and may be null. With no listener, the share buttons just close the dialog.
     */
    public OnShareListener listener;

    public ShareDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // The lookups rely on the getLayoutId layout being in place once super(context) returns.
        // The lambdas read listener at click time, so a listener set later still takes effect.
        findViewById(R.id.btn_cancel).setOnClickListener(view -> dismiss());
        findViewById(R.id.btn_wechat).setOnClickListener(view -> shareWechat());
        findViewById(R.id.btn_wechat_circle).setOnClickListener(view -> shareWechatCircle());
        findViewById(R.id.btn_qq).setOnClickListener(view -> shareQq());
        findViewById(R.id.btn_qzone).setOnClickListener(view -> shareQzone());
    }

    public final void shareQq() {
        // The dialog is dismissed before the listener is notified, so it is already closing when
        // the share starts.
        dismiss();
        OnShareListener onShareListener = this.listener;
        if (onShareListener != null) {
            onShareListener.onQqShare();
        }
    }

    public final void shareQzone() {
        dismiss();
        OnShareListener onShareListener = this.listener;
        if (onShareListener != null) {
            onShareListener.onQzoneShare();
        }
    }

    public final void shareWechat() {
        dismiss();
        OnShareListener onShareListener = this.listener;
        if (onShareListener != null) {
            onShareListener.onWechatShare();
        }
    }

    public final void shareWechatCircle() {
        dismiss();
        OnShareListener onShareListener = this.listener;
        if (onShareListener != null) {
            onShareListener.onWechatCircleShare();
        }
    }

    @Override
    public void cancel() {
        dismiss();
    }

    @Override
    public void bindView(View view) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share;
    }

    public ShareDialog(Context context, OnShareListener onShareListener) {
        // Delegates to the first constructor, which wires the buttons, before storing the
        // listener.
        this(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onShareListener, "onShareListener");
        this.listener = onShareListener;
    }

    public interface OnShareListener {
        void onQqShare();

        void onQzoneShare();

        void onWechatCircleShare();

        void onWechatShare();
    }
}
