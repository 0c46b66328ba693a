/*
 * Static helpers for view effects. `expand` and `collapse` animate a view's layout height between
 * zero and its content height, one frame at a time. `changeVectorDrawableColor` tints an
 * ImageView's drawable, and `instagramEffectAnimator` scales a view up and then down to nothing.
 * The height animations write straight into the view's existing LayoutParams, so the view must
 * already have LayoutParams when either is called. No state is kept between calls; each call
 * builds and starts a new animation.
 */
package sda.chinese.bible.commentary_light_version.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;

public class BibleAnimation {
    /**
     * Measures the view's content height, sets its height to zero, makes it visible, then grows it
     * to the measured height. When duration is zero or negative, the length comes from the height
     * at 4 ms per density-independent pixel: a 300 px target on a 2.0-density screen gives 300 * 4
     * / 2 = 600 ms.
     */
    public static void expand(final View v, long duration) {
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();
        // The height is zeroed before the view is made visible, so the first drawn frame is empty
        // rather than full size.
        v.getLayoutParams().height = 0;

        v.setVisibility(View.VISIBLE);

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {

                // Middle frames set a pixel height in proportion to progress, so 0.5 of a 300 px
                // target gives 150. The final frame switches back to WRAP_CONTENT, so the view can
                // still resize with later content changes instead of staying fixed at the measured
                // value.
                v.getLayoutParams().height =
                        interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            // Returning true tells the animation system that this animation changes the view's
            // bounds each frame.
            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        if (duration > 0) {
            a.setDuration(duration);
        } else {
            a.setDuration((int) (targetHeight * 4 / v.getContext().getResources().getDisplayMetrics().density));
        }

        v.startAnimation(a);
    }

    /**
     * Shrinks the view from the height of its last measure pass down to zero, then sets it to GONE
     * on the final frame. On that frame the height is not written, so LayoutParams keep the small
     * value from the last middle frame until something such as `expand` resets them.
     */
    public static void collapse(final View v, long duration) {

        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    // Height falls linearly: a 300 px start at 0.25 progress gives 300 - 75 = 225.
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        if (duration > 0) {
            a.setDuration(duration);
        } else {
            // Same fallback as `expand`: 4 ms per density-independent pixel, here based on the
            // starting height.
            a.setDuration((int) (initialHeight * 4 / v.getContext().getResources().getDisplayMetrics().density));
        }
        v.startAnimation(a);
    }

    /**
     * Resolves the colour resource `R_color` through the context and applies it as a tint to the
     * drawable the ImageView currently holds.
     */
    public static void changeVectorDrawableColor(int R_color, ImageView image, Context context) {
        Drawable img = image.getDrawable();
        DrawableCompat.setTint(img, ContextCompat.getColor(context, R_color));
    }

    /**
     * Scales both axes from 0.3 to 3.0 over 275 ms while slowing down, then from 3.0 to 0 over
     * another 275 ms while speeding up. The view therefore ends the effect at zero scale.
     */
    public static void instagramEffectAnimator(final View like) {

        Interpolator decelerator = new DecelerateInterpolator();
        Interpolator accelerator = new AccelerateInterpolator();

        AnimatorSet animatorSet = new AnimatorSet();

        //Animation grow and  up
        ObjectAnimator growY = ObjectAnimator.ofFloat(like, "scaleY", 0.3f, 3.0f);
        growY.setDuration(275);
        growY.setInterpolator(decelerator);

        ObjectAnimator growX = ObjectAnimator.ofFloat(like, "scaleX", 0.3f, 3.0f);
        growX.setDuration(275);
        growX.setInterpolator(decelerator);

        //Animation shrink and down
        ObjectAnimator shrinkY = ObjectAnimator.ofFloat(like, "scaleY", 3.0f, 0.0f);
        shrinkY.setDuration(275);
        shrinkY.setStartDelay(275);
        shrinkY.setInterpolator(accelerator);

        ObjectAnimator shrinkX = ObjectAnimator.ofFloat(like, "scaleX", 3.0f, 0.0f);
        shrinkX.setDuration(275);
        shrinkX.setInterpolator(accelerator);
        shrinkX.setStartDelay(275);


        // Both pairs go into the same set. The shrink pair runs after the grow pair only because
        // of its 275 ms start delay, not because of any ordering within the set.
        animatorSet.playTogether(growY, growX);
        animatorSet.playTogether(shrinkY, shrinkX);

        // A GONE view would not be drawn, so it is made visible before the animation starts.
        if (like.getVisibility() == View.GONE) {
            like.setVisibility(View.VISIBLE);
        }
        animatorSet.end();
        animatorSet.start();
    }
}
