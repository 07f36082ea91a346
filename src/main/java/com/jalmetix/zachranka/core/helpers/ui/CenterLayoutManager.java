/*
 * Layout manager whose smooth scroll builds a fresh scroller for each request. The scroller moves
 * the target item's centre onto the centre of the list and takes its timing from the stored speed.
 */
package com.jalmetix.zachranka.core.helpers.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout manager whose smooth scrolling centres the target item, with an adjustable speed
 */
public class CenterLayoutManager extends LinearLayoutManager {

    private float scrollSpeed = 25f;

    public CenterLayoutManager (Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The speed is captured when the scroller is built, so setScrollSpeed only affects later
        // scrolls.
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext(), scrollSpeed);
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public void setScrollSpeed(float speed) {
        scrollSpeed = speed;
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private class CenterSmoothScroller extends LinearSmoothScroller {

        private final float speedPerInch;

        CenterSmoothScroller(Context context, float speedPerInch) {
            super(context);
            this.speedPerInch = speedPerInch;
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns the distance from the view's centre to the box's centre and ignores
            // snapPreference: a box from 0 to 1000 and a view from 100 to 300 give 500 - 200 =
            // 300.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        protected float calculateSpeedPerPixel (DisplayMetrics displayMetrics) {
            // The speed is milliseconds per inch, turned into time per pixel, so larger values
            // scroll slower; values below 5 are raised to 5, and 25 at 480 dpi gives about 0.052
            // ms per pixel.
            if (speedPerInch < 5f) {
                // never go below 5 per inch
                return 5f / displayMetrics.densityDpi;
            }
            return speedPerInch / displayMetrics.densityDpi;
        }
    }
}
