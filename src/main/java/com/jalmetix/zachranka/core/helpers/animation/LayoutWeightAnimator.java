/*
 * Animates the layout weight of a view inside a LinearLayout, from its current weight to a target,
 * and returns the ValueAnimator unstarted. Wrapper checks the view's layout params when it is
 * created. On every frame it writes the animated weight and asks the parent to lay out again.
 */
package com.jalmetix.zachranka.core.helpers.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.LinearLayout;

public class LayoutWeightAnimator {
    public static ValueAnimator animator(View view, long duration, float toWeight) {
        return animator(view, duration, 0, null, toWeight);
    }

    public static ValueAnimator animator(View view, long duration, long startDelay, Animator.AnimatorListener listener, float toWeight) {
        Wrapper wrapper = new Wrapper(view);
        // The start weight is read once, when the animator is built. If the weight is 1 here and
        // is changed to 3 before start(), the animation still runs from 1.
        ValueAnimator animator = ValueAnimator.ofFloat(wrapper.getWeight(), toWeight);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.addUpdateListener(
                animation -> {
                    wrapper.setWeight((float) animation.getAnimatedValue());
                }
        );
        return animator;
    }

    static class Wrapper {
        private final View view;

        Wrapper(View view) {
            // Null layout params also fail this check, because instanceof is false for null, so a
            // view must already be attached to a LinearLayout.
            if (!(view.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
                throw new IllegalArgumentException("The view should have LinearLayout as parent");
            }
            this.view = view;
        }

        public float getWeight() {
            return ((LinearLayout.LayoutParams) view.getLayoutParams()).weight;
        }

        public void setWeight(float weight) {
            ((LinearLayout.LayoutParams) view.getLayoutParams()).weight = weight;
            // Changing the weight field alone does not move anything; the requested layout pass
            // makes the LinearLayout share its space again.
            view.getParent().requestLayout();
        }
    }

    private LayoutWeightAnimator() {
        // U can't
    }
}
