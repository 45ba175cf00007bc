/*
 * Base for dialogs that inflate a subclass layout in the constructor and sit full width at the
 * bottom of the screen. The constructor inflates getLayoutId, sets it as content, binds
 * ButterKnife views, then sizes and positions the window using the overridable getGravity and
 * getAnimationStyle. bindView receives the same root view each time the dialog starts, so filling
 * in the views happens on show rather than at construction.
 */
package ui.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.lanvitor.android.iov.widget.R;

/**
 * 底部弹窗基类
 * <p>
 *     1、根据具体实现重写{@link #getLayoutId()}，加载布局。
 *     2、根据具体实现重写{@link #bindView(View)}，加载弹窗视图。
 * </p>
 * 示例：
 * <pre>
 *  {@code
 *      public class EmptyBottomDialog extends BaseBottomDialog {
 *        public EmptyBottomDialog(Context context) {
 *          super(context);
 *      }
 *
 *      @Override
 *      public int getLayoutId() {
 *          // 1、重写此方法，加载自定义布局
 *          return R.layout.xxx_empty;
 *      }
 *
 *      @Override
 *      public void bindView(View dialogView) {
 *          // 2、重写此方法，加载弹窗视图具体操作
 *          TextView tv0 = dialogView.findViewById(R.id.tv0);
 *          ...
 *      }
 * }
 * </pre>
 */
public abstract class BaseBottomDialog extends Dialog {

    public Context context;
    public View contentView;

    public BaseBottomDialog(@NonNull Context context) {
        this(context, R.style.Iov_Custom_Dialog);
    }

    public BaseBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // getLayoutId runs from the superclass constructor, before subclass fields are assigned,
        // so it must return a constant; an id of 0 is rejected with NotFoundException.
        if (getLayoutId() != 0) {
            contentView = LayoutInflater.from(this.context).inflate(getLayoutId(), null);
            setContentView(contentView);
        } else {
            throw new Resources.NotFoundException();
        }
        // Bound after setContentView so annotated view fields can be found in the inflated layout.
        ButterKnife.bind(this);

        final Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置高度
        //底部显示
        wlp.gravity = getGravity();
        window.setAttributes(wlp);
        window.setWindowAnimations(getAnimationStyle());

    }

    /**
     * 布局文件
     *
     * @return layoutId
     */
    public abstract int getLayoutId();

    /**
     * 显示位置
     *
     * @return 默认底部
     */
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * 加载视图
     *
     * @param dialogView 弹窗根视图
     */
    public abstract void bindView(View dialogView);

    public int getColor(@ColorRes int color) {
        return ContextCompat.getColor(getContext(), color);
    }

    /**
     * The varargs are passed as format arguments to Context.getString.
     */
    public String getString(@StringRes int stringResId, Object... arg) {
        return getContext().getString(stringResId, arg);
    }

    /**
     * 设置弹窗动画样式
     *
     * @return anim_int_id
     */
    public int getAnimationStyle() {
        return R.style.BottomDialogAnimation;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so a dialog shown several times fills its views again each time;
        // bindView should be safe to repeat.
        bindView(contentView);
    }
}
