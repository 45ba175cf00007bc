/*
 * Runs a property animation on a view through an AnimatorSet that each subclass fills in. animate
 * resets the view's transforms, replaces animatorSet with a fresh set, lets setupAnimators add
 * animators, then applies duration, interpolator, start delay and an optional forwarding listener
 * before starting. The public fields are read on each animate call, so changing them between runs
 * affects only the next run.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public abstract class SlideAnimator {
    /**
     * Milliseconds, set on the whole AnimatorSet so it applies to every child animator.
     */
    public long duration = 350;
    public AnimatorSet animatorSet = new AnimatorSet();
    public Interpolator interpolator = new LinearInterpolator();
    /**
     * Milliseconds; only values above zero are applied, so zero or negative means no delay.
     */
    public long delayStart;
    public AnimationEvents listener;

    public interface AnimationEvents {
        void onAnimationCancel(Animator postHoneycombAnimator);

        void onAnimationEnd(Animator postHoneycombAnimator);

        void onAnimationRepeat(Animator postHoneycombAnimator);

        void onAnimationStart(Animator postHoneycombAnimator);
    }

    public SlideAnimator setListener(AnimationEvents animationListener) {
        this.listener = animationListener;
        return this;
    }

    /**
     * Each call builds a new AnimatorSet, so animators and listeners of earlier runs do not run
     * again.
     */
    public void start(View view) {
        animate(view);
    }

    /**
     * Runs after animatorSet has been replaced, so a subclass must add its animators to the
     * current animatorSet field.
     */
    public abstract void setupAnimators(View view);

    public void animate(View target) {
        // Resetting first makes each run start from an untransformed, fully opaque view even if an
        // earlier run left it moved or faded.
        resetView(target);
        animatorSet = new AnimatorSet();
        setupAnimators(target);
        animatorSet.setDuration(duration);
        // Set after setupAnimators, so a non-null interpolator here replaces any interpolator a
        // subclass put on the set.
        if (interpolator != null) {
            animatorSet.setInterpolator(interpolator);
        }
        if (delayStart > 0) {
            animatorSet.setStartDelay(delayStart);
        }
        // Each new set gets its own adapter, which forwards all four framework callbacks to the
        // listener read through getListener when the event fires.
        if (listener != null) {
            animatorSet.addListener(new Animator.AnimatorListener() {
                public void onAnimationCancel(Animator animation) {
                    getListener(SlideAnimator.this).onAnimationCancel(animation);
                }

                public void onAnimationEnd(Animator animation) {
                    getListener(SlideAnimator.this).onAnimationEnd(animation);
                }

                public void onAnimationRepeat(Animator animation) {
                    getListener(SlideAnimator.this).onAnimationRepeat(animation);
                }

                public void onAnimationStart(Animator animation) {
                    getListener(SlideAnimator.this).onAnimationStart(animation);
                }
            });
        }
        animatorSet.start();
    }

    public static AnimationEvents getListener(SlideAnimator animator) {
        return animator.listener;
    }

    public static void resetView(View target) {
        target.setAlpha(1.0f);
        target.setScaleX(1.0f);
        target.setScaleY(1.0f);
        target.setTranslationX(0.0f);
        target.setTranslationY(0.0f);
        target.setRotation(0.0f);
        target.setRotationY(0.0f);
        target.setRotationX(0.0f);
    }
}
