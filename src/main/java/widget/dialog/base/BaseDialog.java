/*
 * Provides a Dialog base class that builds its content through subclass hooks and runs optional
 * slide animations on show and hide. onCreate calls createContentView and then initViews. On each
 * attach, onAttachedToWindow creates the animators, starts the show animation (or resets the view)
 * and schedules auto-dismiss. While either animation runs, or while autoDismiss is set, touches
 * and back presses are swallowed. dismiss plays the hide animation and closes the window only when
 * it ends, through dismissSafely.
 */
package widget.dialog.base;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.lanvitor.android.sdk.widget.R;

import app.anim.SlideAnimator;
import app.sdk.common.ui.widget.util.ActivityUtils;

public abstract class BaseDialog extends Dialog {

  public Context context;
  public String tag = BaseDialog.class.getSimpleName();

  /**
   * 显示动画
   */
  public SlideAnimator showAnimator;
  /**
   * 隐藏动画
   */
  public SlideAnimator hideAnimator;

  /**
   * When true, the dialog closes itself autoDismissDelay ms (1500 by default) after the show
   * animation ends, and ignores touches and the back key meanwhile.
   */
  public boolean autoDismiss;
  public long autoDismissDelay = 1500;

  public View contentView;

  /**
   * Set and cleared by the animator listeners; dispatchTouchEvent and onBackPressed read them to
   * block input.
   */
  public boolean isShowAnimating, isHideAnimating;

  /**
   * Bound to the main looper, so the delayed dismiss runs on the UI thread; dismiss clears it.
   */
  public Handler handler = new Handler(Looper.getMainLooper());

  public BaseDialog(Context context) {
    super(context, R.style.fcprompt_dialog);
    this.context = context;
    setCanceledOnTouchOutside(true);
  }

  public abstract View createContentView();

  public abstract void initViews();

  public SlideAnimator createShowAnimator() {
    return null;
  }

  public SlideAnimator createHideAnimator() {
    return null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    contentView = createContentView();
    setContentView(contentView);
    initViews();
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Returning true consumes the event, so the content gets no taps while animating or in
    // auto-dismiss mode.
    return isHideAnimating || isShowAnimating || autoDismiss || super.dispatchTouchEvent(ev);
  }

  @Override
  public void onBackPressed() {
    if (!isHideAnimating && !isShowAnimating && !autoDismiss) super.onBackPressed();
  }

  @Override
  public void setCanceledOnTouchOutside(boolean cancel) {
    super.setCanceledOnTouchOutside(cancel);
  }

  @Override
  public void onDetachedFromWindow() {
    // Detaching also goes through dismiss, which drops any pending auto-dismiss.
    super.onDetachedFromWindow();
    dismiss();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // A fresh animator pair is made on each attach; the hide animator made here is the one dismiss
    // uses.
    showAnimator = createShowAnimator();
    hideAnimator = createHideAnimator();
    if (showAnimator != null) {
      showAnimator.setListener(new SlideAnimator.AnimationEvents() {
        @Override
        public void onAnimationStart(Animator animation) {
          isShowAnimating = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
          isShowAnimating = false;
          scheduleAutoDismiss();
        }

        @Override
        public void onAnimationCancel(Animator animation) {
          isShowAnimating = false;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
      });
      showAnimator.start(contentView);
    } else {
      SlideAnimator.resetView(contentView);
      scheduleAutoDismiss();
    }
  }

  public final void scheduleAutoDismiss() {
    // Does nothing unless autoDismiss is set and the delay is positive.
    if (autoDismiss && autoDismissDelay > 0) {
      handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          dismiss();
        }
      }, autoDismissDelay);
    }
  }

  @Override
  public void dismiss() {
    // When the context has no activity, or it is finishing, the dialog closes at once, without
    // the hide animation. A pending auto-dismiss is dropped either way.
    handler.removeCallbacksAndMessages(null);
    Activity activity = ActivityUtils.getActivity(getContext());
    if (activity != null && !activity.isFinishing()) {
      // The window closes only from the end or cancel callback, so isHideAnimating blocks input
      // until then.
      if (hideAnimator != null) {
        hideAnimator.setListener(new SlideAnimator.AnimationEvents() {
          @Override
          public void onAnimationStart(Animator animation) {
            isHideAnimating = true;
          }

          @Override
          public void onAnimationEnd(Animator animation) {
            isHideAnimating = false;
            dismissSafely();
          }

          @Override
          public void onAnimationCancel(Animator animation) {
            isHideAnimating = false;
            dismissSafely();
          }

          @Override
          public void onAnimationRepeat(Animator animation) {

          }
        });
        hideAnimator.start(contentView);
      } else {
        dismissSafely();
      }
    } else if (isShowing()) {
      super.dismiss();
    }
  }

  /**
   * Closes only while the activity is alive and the dialog is showing; exceptions from the window
   * are caught and printed.
   */
  public final void dismissSafely() {
    try {
      Activity activity = ActivityUtils.getActivity(getContext());
      if (activity != null && !activity.isFinishing()) {
        if (isShowing()) {
          super.dismiss();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void show() {
    try {
      Activity activity = ActivityUtils.getActivity(getContext());
      if (activity != null && !activity.isFinishing()) {
        if (!isShowing()) {
          super.show();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
