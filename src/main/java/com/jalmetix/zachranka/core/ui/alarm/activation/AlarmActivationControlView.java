/*
 * Draws the countdown control: a filled circle with a white cross in the centre, and five rings of
 * dots in an arc above it, of which two neighbouring rings are green according to progress. start2
 * runs a CountDownTimer that steps progress from 1 to 4 every 750 ms. startAnimation then waits
 * 750 ms and starts the next cycle, so the countdown loops until stop. stop cancels the timer and
 * bumps animationGeneration, which voids any pending delayed restart. A finger-down inside the
 * central square around the circle goes to the listener.
 */
package com.jalmetix.zachranka.core.ui.alarm.activation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import app.display.WindowSize;
import fonts.FontLoader;
import app.styleable.StyleableAttrs;

import hu.mentok.eletmento.R;

public class AlarmActivationControlView extends View {

    public interface ControlListener {
        void onTap();
    }

    private Drawable crossIcon;

    private Paint paint;

    private ControlListener controlListener;

    /**
     * -1 fills no ring until the first setProgress.
     */
    private int progress = -1;

    private float density;
    private WindowSize screenInfo;
    private boolean testMode = false;
    /**
     * Holds a colour resource id, not a colour; the styled attribute may replace it in init.
     */
    private int ringColor = R.color.zachranka_lightgreen;
    /**
     * Cleared by stop; startCountdown does nothing while it is false.
     */
    private boolean animating = false;
    private CountDownTimer progressTimer = null;
    /**
     * Incremented by every stop; a delayed restart captures it and runs only if it is unchanged.
     */
    private int animationGeneration = 0;

    public AlarmActivationControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Draws a filled circle (red, orange in test mode) in the center of the view, with a white cross in it.
     */
    private void drawCross(Canvas canvas, int width, int height, float circleSize) {
        paint.setColor(ContextCompat.getColor(getContext(), testMode ? R.color.zachranka_orange : R.color.zachranka_red));
        canvas.drawCircle(width / 2, height / 2, circleSize, paint);

        paint.setColor(Color.WHITE);
        // Integer arithmetic: a radius of 45 gives 45 * 4 / 5 = 36 px for the cross.
        final int crossSize = Math.round(circleSize) * 4 / 5;
        float left = width / 2f - crossSize / 2f;
        float top = height / 2f - crossSize / 2f;
        // The icon is bounded at the origin, so the canvas is shifted to the cross's top-left
        // corner and shifted back afterwards so later drawing is unaffected.
        canvas.translate(left, top);
        crossIcon.setBounds(0, 0, crossSize, crossSize);
        crossIcon.draw(canvas);
        canvas.translate(-left, -top);
    }

    private void drawDots(Canvas canvas, int width, int height, double radius, double dotSize, boolean shouldFill) {
        // Only slices strictly between 0 and 120 degrees get a dot
        final double sliceEndAngle = 2.0943951023931953;
        // The dots start at 210 degrees
        final double arcStartAngle = 3.6651914291880923;

        double[] sliceAngles = getSliceAngles();
        if (shouldFill) {
            int c=  ContextCompat.getColor(getContext(), R.color.zachranka_puregreen);
            paint.setColor(c);
        } else {
            int c =  ContextCompat.getColor(getContext(), ringColor);
            paint.setColor(c);
        }
        // Of the 36 slices, those at 10 to 110 degrees pass, giving 11 dots per ring at 220 to 320
        // degrees; their sine is negative, and since the canvas y axis points down they form an
        // arc above the centre.
        for (int i = 0; i < sliceAngles.length; i++) {
            double sliceAngle = sliceAngles[i];
            if (sliceAngle > 0 && sliceAngle < sliceEndAngle) {
                double totalAngle = sliceAngle + arcStartAngle;

                float x = (float) (width / 2.0 + Math.cos(totalAngle) * radius - dotSize + dotSize);
                float y = (float) (height / 2.0 + Math.sin(totalAngle) * radius - dotSize + dotSize);

                canvas.drawCircle(x, y, (float) dotSize, paint);
            }
        }
    }

    private double[] getSliceAngles() {
        int dotCount = 36;
        double[] sliceAngles = new double[dotCount];
        // Divide the circle into 36 slices, 10 degrees apart
        for (int i = 0; i < dotCount; i++) {
            sliceAngles[i] = i * 0.17453292519943295;
        }
        return sliceAngles;
    }

    private float getCircleSize(int width, int height) {
        // 30% of the smaller side; onDraw halves it for the circle radius, while onTouchEvent uses
        // it whole as the side of the hit square. Example: 400 by 300 gives 90, so a radius of 45.
        return Math.min(
            height * 3 / 10f,
            width * 3 / 10f
        );
    }

    private void init(final Context context, final AttributeSet attrs) {
        if (attrs != null) {
            // Only index 0 of the styleable is read, as a resource id, with the current ringColor
            // as default.
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.alarmActivationControlView, 0, 0);
            try {
                ringColor = a.getResourceId(0, ringColor);
            } finally {
                // Recycled in finally, so the typed array is given back even if reading fails.
                a.recycle();
            }
        }

        density = getResources().getDisplayMetrics().density;
        screenInfo = new WindowSize(context);
        crossIcon = getResources().getDrawable(R.drawable.general_cross, getContext().getTheme());
        paint = new Paint();
        paint.setTypeface(FontLoader.load(getContext(), R.string.font_montserratbolditalic));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        int c = ContextCompat.getColor(getContext(), ringColor);
        paint.setColor(c);
    }

    /**
     * Starts at 1 and adds, for each inner ring j, its weight times (j + 1) plus 1, so the gaps
     * grow outwards. Example with 1.5: weights 0.475, 0.425 and so on give 1, 2.475 and 4.325 for
     * rings 0 to 2.
     */
    private double computeSpacing(int i, double totalDots) {
        double spacing = 1;
        for (int j = 0; j < i; j++) {
            spacing += getWeight(j, totalDots) * (j + 1) + 1;
        }
        return spacing;
    }

    private double getScale(double totalDots) {
        return totalDots / 4;
    }

    private double getWeight(int i, double totalDots) {
        return getScale(totalDots) + (2 - i) * 0.05;
    }

    private void startAnimation(int from, int to) {
        // Stops first and captures the generation afterwards, so only a later stop can void this
        // restart.
        stop();
        animating = true;
        // Falls back to the main looper when the calling thread has none.
        final Handler h = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        final int generation = animationGeneration;
        h.postDelayed(() -> {
            if (generation == animationGeneration) {
                AlarmActivationControlView.this.startTimer(from, to);
            }
        }, 3 * 250);
    }

    private void startCountdown(int from, int to) {
        if (!animating) {
            return;
        }

        // Runs 750 ms per step; from 1 to 4 that is 2250 ms, with a tick every 750 ms.
        progressTimer = new CountDownTimer(3 * 250L * (to - from), 3 * 250) {
            @Override
            public void onFinish() {
                setProgress(to);
                // Loops after a 750 ms pause; progress stays at 4 until the next cycle's first
                // tick.
                AlarmActivationControlView.this.startAnimation(1, 4);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Example: remaining times near 2250, 1500 and 750 ms round to 3, 2 and 1, which
                // give progress 1, 2 and 3; onFinish then sets 4.
                int secondsLeft = Math.round(millisUntilFinished / (3 * 250f));
                setProgress(to - secondsLeft);
            }
        }.start();
    }

    /**
     * Half the arc length of a 5 degree step (2π / 72) at this radius, reduced by 0.5 px for each
     * ring past index 2. Example: a radius of 100 gives about 4.36, or about 3.36 for ring 4.
     */
    private double getAngle(double radius, int i) {
        double overlapAngle = i > 2 ? i - 2 : 0;
        return radius * (Math.PI * 2) / 72 / 2 - overlapAngle * 0.5;
    }

    private void startTimer(int from, int to) {
        startCountdown(from, to);
    }

    public void start2() {
        stop();
        // Shows the first step at once; the timer's first tick also yields 1.
        setProgress(1);
        animating = true;
        startCountdown(1, 4);

    }

    public void stop() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        // Advancing the generation also cancels a delayed restart that is still pending, because
        // the pending restart only runs when its generation is still current.
        animationGeneration++;
        animating = false;
    }


     @Override
     protected void onDraw(Canvas canvas) {
         super.onDraw(canvas);

         final int width = getWidth();
         final int height = getHeight();
         float circleSize = getCircleSize(width, height);
         circleSize /= 2f;

         int diff = getContext().getResources().getDimensionPixelSize(R.dimen.margin_alarmactivation_controlinner);
         double innerRadius = diff + circleSize;
         // The division of min(width, height) by 2 is integer division. Example: 400 by 300 with a
         // 15 px inner margin gives a radius of 45, an inner radius of 60, a top of 90 and an
         // outer radius of 150.
         double top =  Math.min(width, height) / 2 - innerRadius - density * 0f; /* margin */
         final double totalDots = 4;
         double outerRadius = innerRadius + top;

         // The outermost dot's size is taken off, so that ring stays inside the view.
         double fromY =  top - getAngle(outerRadius, 4);
         double fullScale = outerRadius / innerRadius - 1;
         double relativeSize = 0;
         for (int i = 0; i < 5; i++) {
             // Sums 1 + i * fullScale / 4 over the five rings, which is 5 + 2.5 * fullScale; with
             // the 1.5 of the example this is 8.75, and fromY divided by it gives the spacing
             // unit.
             relativeSize += (1 + i * getScale(fullScale) );
         }

         double relativeSizeUnit = fromY / relativeSize;


         for (int i = 0; i < totalDots + 1; i++) {
             double radius = innerRadius + computeSpacing(i, fullScale) * relativeSizeUnit;

             double dotSize = getAngle(radius, i);
             // Fills ring progress - 1 and ring progress: progress 1 fills rings 0 and 1, and
             // progress 4 fills rings 3 and 4.
             boolean shouldFill = progress - 1 <= i && i <= progress;

             drawDots(canvas, width, height, radius, dotSize, shouldFill);
         }

         // The circle and cross are drawn last, over the rings.
         drawCross(canvas, width, height, circleSize);
     }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (screenInfo != null) {
            // Caps the height at a third of the window height, only when the parent offers more
            // than that.
            final int height = screenInfo.getHeight() / 3;
            if (MeasureSpec.getSize(heightMeasureSpec) > height) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    height, MeasureSpec.AT_MOST
                );
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Only the finger-down is hit-tested, against a square of side circleSize centred in the
        // view.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            final int width = getWidth();
            final int height = getHeight();
            float circleSize = getCircleSize(width, height);
            float left = (width - circleSize) / 2;
            float top = (height - circleSize) / 2;

            if (
                left <= motionEvent.getX() && motionEvent.getX() <= left + circleSize &&
                top <= motionEvent.getY() && motionEvent.getY() <= top + circleSize
            ) {
                if (controlListener != null) {
                    controlListener.onTap();
                }
            }
        }
        // Returns true for every event, so the view keeps the whole gesture even when it starts
        // outside the circle.
        return true;
    }

    @Keep
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setAlarmActivationControlViewListener(final ControlListener controlListener) {
        this.controlListener = controlListener;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
        invalidate();
    }
}
