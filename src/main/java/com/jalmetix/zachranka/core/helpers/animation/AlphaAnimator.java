/*
 * Creates ObjectAnimators that fade a View's alpha between fully transparent and fully opaque, and
 * returns them unstarted, so the caller must call start(). All public fadeIn and fadeOut overloads
 * go through one private factory. When no listener is passed, a default one manages visibility:
 * fade-in shows the view on start and hides it on cancel, and fade-out hides it at the end.
 * Passing a listener replaces that default and leaves visibility to the caller.
 */
package com.jalmetix.zachranka.core.helpers.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class AlphaAnimator {

    /**
     * Attaches the listener only when it is non-null; the public overloads already replace a null
     * listener with a default before calling here.
     */
    private static ObjectAnimator animator(View view, long duration, long startDelay, Animator.AnimatorListener listener, float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, from, to);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        if (listener != null) {
            animator.addListener(listener);
        }
        return animator;
    }

    public static ObjectAnimator fadeIn(View view, long duration) {
        return fadeIn(view, duration, 0, null);
    }

    public static ObjectAnimator fadeOut(View view, long duration) {
        return fadeOut(view, duration, 0, null);
    }

    public static ObjectAnimator fadeIn(View view, long duration, long startDelay, Animator.AnimatorListener animationListener) {
        // The explicit start value 0 makes an opaque view jump to transparent when the animation
        // starts, rather than fading from its current alpha.
        return animator(view, duration, startDelay, animationListener == null ? fadeInAnimationListener(view) : animationListener, 0f, 1f);
    }

    public static ObjectAnimator fadeOut(View view, long duration, long startDelay, Animator.AnimatorListener animationListener) {
        return animator(view, duration, startDelay, animationListener == null ? fadeOutAnimationListener(view) : animationListener, 1f, 0f);
    }

    private static Animator.AnimatorListener fadeOutAnimationListener(View view) {
        return new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // A cancelled fade-out also ends up here, because Android calls onAnimationEnd
                // after onAnimationCancel, so the view ends INVISIBLE either way.
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        };
    }

    private static Animator.AnimatorListener fadeInAnimationListener(View view) {
        return new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // Hides the view so that a cancelled fade-in does not stay VISIBLE; the empty
                // onAnimationEnd that follows the cancel changes nothing.
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        };
    }

    private AlphaAnimator() {
        // U can't
    }
}
