/*
 * Slides a view down out of place, animating translationY from zero to 350 density-independent
 * pixels; at density 2.0 it ends 700 pixels lower.
 */
package app.anim.slideout;

import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;

import app.anim.SlideAnimator;

public class SlideOutAnimator extends SlideAnimator {
    @Override
    public void setupAnimators(View view) {
        DisplayMetrics metrics = view.getContext().getResources().getDisplayMetrics();
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationY", 0, 350 * metrics.density));
    }
}
