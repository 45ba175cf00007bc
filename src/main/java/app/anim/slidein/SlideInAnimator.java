/*
 * Slides a view up into place, animating translationY from the full display height in pixels down
 * to zero. For example, on a 1920-pixel-high display it starts 1920 pixels below its layout
 * position.
 */
package app.anim.slidein;

import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.anim.SlideAnimator;

public class SlideInAnimator extends SlideAnimator{
    @Override
    public void setupAnimators(View view) {
        DisplayMetrics metrics = view.getContext().getResources().getDisplayMetrics();
        // animate sets the base interpolator after this runs, so this one is replaced whenever
        // that field is non-null.
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationY", metrics.heightPixels, 0));
    }
}
