/*
 * Custom round control for raising an alarm: a red disc (orange in test mode) shows the emergency
 * number and an optional phone icon, inside four rings of 36 dots each. Holding a finger on it
 * starts a 3-second CountDownTimer that ticks every 100 ms and calls setProgress, which recolours
 * the dots clockwise from the top and reports elapsed milliseconds. The listener hears when a hold
 * starts, progresses, completes and is released, and it can refuse a start. countDownTimer is
 * non-null exactly while a hold is being timed, so only one timer runs at a time.
 */
package com.jalmetix.zachranka.core.ui.alarm;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import app.config.ConfigurativeRules;

import app.display.WindowSize;

import fonts.FontLoader;

import hu.mentok.eletmento.R;

import app.styleable.StyleableAttrs;

public class AlarmControlView extends View {

    private int dotColor = R.color.zachranka_lightgreen;
    private Paint paint;
    private boolean showsPhoneIcon = true;
    private boolean showsDots = true;
    private float progress = 0;
    private float density;
    /**
     * Starts as the subtitle of the configured area and is replaced by setPhoneNumber; its length
     * also picks the text size and the text lift in drawCenter.
     */
    private String phoneNumber = ConfigurativeRules.unrestrictedConfiguration.area().getSubtitle();
    private Drawable drawable;
    private AlarmControlListener listener;
    private CountDownTimer countDownTimer;
    private boolean testMode = false;
    private WindowSize screenSize;

    public AlarmControlView(Context context) {
        super(context);
        init(context, null);
    }

    public AlarmControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        // The disc radius is a fifth of the shorter side. The rings fill the band from the disc
        // edge plus an inner margin out to 2 dp inside half the shorter side. Example: 500x500 px,
        // density 2 and a 20 px margin give radius 100, spacing 120, availableSpace 126 and the
        // outermost ring at 246.
        float paintRadius = Math.min(width * 2 / 5f, height * 2 / 5f) / 2;
        double spacing = getContext().getResources().getDimensionPixelSize(R.dimen.margin_alarm_activationcontrolinner) + paintRadius;
        double availableSpace = Math.min(width, height) / 2 - spacing - density * 2;

        double lastDotPos = spacing + availableSpace;
        double lastDotAngle = computeAngle(lastDotPos, 3);
        // growth is how far the outer ring lies beyond the inner start (246 / 120 - 1 = 1.05 in
        // the example); it widens the gaps of the outer rings.
        double growth = lastDotPos / spacing - 1;
        // Sum of the relative gaps of the four rings, used to spread the remaining space over them
        double totalWeight = 0;
        for (int currDot = 0; currDot < 4; currDot++) {
            totalWeight += currDot * scaleByThird(growth) + 1;
        }
        // One gap unit is the free band minus the outer dot radius, divided by the summed weights
        // 4 + 2 * growth. Example: (126 - 9.98) / 6.1 is about 19 px, so ring 0 sits at 120 + 19 =
        // 139 and ring 1 at 120 + 2.425 * 19, about 166.
        double lastDotSpacing = (availableSpace - lastDotAngle) / totalWeight;
        for (int currDot = 0; showsDots && currDot < 4; currDot++) {
            double dotPos = spacing + computeSpacing(currDot, growth) * lastDotSpacing;
            drawDots(canvas, width, height, dotPos, computeAngle(dotPos, currDot));
        }
        drawCenter(canvas, width, height, paintRadius);
    }

    private void drawCenter(Canvas canvas, int width, int height, float paintRadius) {
        int textSize = getContext().getResources().getDimensionPixelSize(getTextSize());
        paint.setTextSize(Math.min(paintRadius * 2 / 3, textSize));
        // A number wider than the disc's inner chord (1.6 radii) is scaled down to fit it, as a
        // mountain-rescue number is in the small widget.
        float textWidth = paint.measureText(phoneNumber.toUpperCase());
        if (textWidth > paintRadius * 1.6f) {
            paint.setTextSize(paint.getTextSize() * paintRadius * 1.6f / textWidth);
        }
        paint.setColor(ContextCompat.getColor(getContext(), testMode ? R.color.zachranka_orange : R.color.zachranka_red));
        // With the icon shown, the text is lifted 4 dp for numbers longer than 5 characters and 2
        // dp otherwise, leaving room for the icon below; without the icon it stays centred.
        int margin = showsPhoneIcon ? phoneNumber.length() > 5 ? 4 : 2 : 0;
        canvas.drawCircle(width / 2, height / 2, paintRadius, paint);
        Rect textBounds = new Rect();
        paint.setColor(Color.WHITE);
        paint.getTextBounds(phoneNumber.toUpperCase(), 0, phoneNumber.length(), textBounds);
        canvas.drawText(phoneNumber.toUpperCase(), width / 2f - textBounds.width() / 2f, height / 2f - margin * density + textBounds.height() / 2f, paint);
        if (showsPhoneIcon) {
            // The drawable's bounds start at 0,0, so the canvas is shifted to put it horizontally
            // centred just below the text.
            canvas.translate(width / 2f - getContext().getResources().getDimensionPixelSize(R.dimen.size_alarm_imagephone) / 2f, textBounds.height() - 2 * density + height / 2f);
            drawable.draw(canvas);
            canvas.translate(-(width / 2f - getContext().getResources().getDimensionPixelSize(R.dimen.size_alarm_imagephone) / 2f), -(height / 2f - (textBounds.height() - 2 * density)));
        }
    }

    /**
     * Distance of ring index from the disc in gap units: 1 for ring 0, with each further ring
     * adding 1 plus (i + 1) times its offset, so gaps grow outwards. With growth 1.05, ring 1
     * gives 1 + 1 + 0.425 = 2.425.
     */
    private double computeSpacing(int index, double value) {
        double ret = 1;
        for (int i = 0; i < index; i++) {
            ret += 1 + (i + 1) * computeDotOffset(i, value);
        }
        return ret;
    }

    /**
     * A third of growth plus a small tilt that drops 0.05 per ring, from +0.075 at ring 0 to
     * -0.025 at ring 2.
     */
    private double computeDotOffset(int index, double value) {
        return scaleByThird(value) + (1.5 - index) * 0.05;
    }

    /**
     * Returns a dot radius, not an angle: a 144th of the ring's circumference, so a dot's diameter
     * is half the 10-degree arc between neighbours. Rings 2 and 3 lose 0.5 * (index - 1.5), that
     * is 0.25 and 0.75. At 246 px this gives 10.73 - 0.75 = 9.98.
     */
    private double computeAngle(double spacing, int index) {
        double indexCompensation = 0;
        if (index > 1.5) {
            indexCompensation = index - 1.5;
        }
        double missingAngle = 0.5;
        double d = Math.PI * 2 * spacing / 3 / 24;
        return d / 2 - indexCompensation * missingAngle;
    }


    private double scaleByThird(double value) {
        return value / 3;
    }

    private void drawDots(Canvas canvas, int width, int height, double spacing, double dotRadius) {
        // 36 dots spaced π/18 (10 degrees) apart, starting at the top (-π/2) and running clockwise
        // because screen y grows downward.
        int numberOfDots = 3 * 12;
        double[] dotList = new double[numberOfDots];
        for (int i = 0; i < numberOfDots; i++) {
            dotList[i] = i * Math.PI / 18;
        }
        double fromPi = -Math.PI / 2;
        paint.setColor(ContextCompat.getColor(getContext(), dotColor));
        for (int i = 0; i < numberOfDots; i++) {
            double angle = dotList[i] + fromPi;

            double x = width / 2.0 + Math.cos(angle) * spacing - dotRadius;
            double y = height / 2.0 + Math.sin(angle) * spacing - dotRadius;

            // Dot i takes the alarm colour while i / 36 < progress: at progress 0.4, dots 0 to 14
            // are coloured, and at 1 all 36 are.
            double val = i / (double) numberOfDots;
            if (val < progress) {
                paint.setColor(ContextCompat.getColor(getContext(), testMode ? R.color.zachranka_orange : R.color.zachranka_red));
            } else {
                paint.setColor(ContextCompat.getColor(getContext(), dotColor));
            }
            canvas.drawCircle((float) (x + dotRadius), (float) (y + dotRadius), (float) dotRadius, paint);
        }
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Attributes are read by position, so StyleableAttrs.alarmControlView must keep the
            // order dot colour, showsDots, showsPhoneIcon; the typed array is recycled even if a
            // read throws.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.alarmControlView, 0, 0);
            try {
                dotColor = typedArray.getResourceId(0, dotColor);
                showsDots = typedArray.getBoolean(1, showsDots);
                showsPhoneIcon = typedArray.getBoolean(2, showsPhoneIcon);
            } finally {
                typedArray.recycle();
            }
        }
        density = getResources().getDisplayMetrics().density;
        screenSize = new WindowSize(context);
        drawable = getResources().getDrawable(R.drawable.alarm_phone, getContext().getTheme());
        drawable.setBounds(0, 0, getContext().getResources().getDimensionPixelSize(R.dimen.size_alarm_imagephone), getContext().getResources().getDimensionPixelSize(R.dimen.size_alarm_imagephone));
        paint = new Paint();
        paint.setTextSize(getContext().getResources().getDimensionPixelSize(R.dimen.textsize_alarm_emergencynumber));
        paint.setTypeface(FontLoader.load(getContext(), R.string.font_montserratbolditalic));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), dotColor));
    }

    private int getTextSize() {
        // More than 5 characters uses the extra-small size, 4 or 5 the small size, and up to 3
        // (such as 112) the normal size.
        if (phoneNumber.length() > 5) {
            return R.dimen.textsize_alarm_emergencynumberextrasmall;
        } else if (phoneNumber.length() > 3) {
            return R.dimen.textsize_alarm_emergencynumbersmall;
        } else {
            return R.dimen.textsize_alarm_emergencynumber;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Limit the control to a third of the screen height and 55% of the screen width
        if (screenSize != null) {
            int expectedHeight = (int) (screenSize.getHeight() / 3);
            int expectedWidth = (int) (screenSize.getWidth() * 55 / 100);

            int currentWidth = MeasureSpec.getSize(widthMeasureSpec);
            int currentHeight = MeasureSpec.getSize(heightMeasureSpec);

            if (currentWidth > expectedWidth) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(expectedWidth, MeasureSpec.AT_MOST);
            }
            if (currentHeight > expectedHeight) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(expectedHeight, MeasureSpec.AT_MOST);
            } else {
                // When the height fits, the height spec is replaced by the width spec, so both
                // sides get the same constraint. Example on a 1080x1920 screen: width is capped at
                // 594 px and height at 640 px.
                heightMeasureSpec = widthMeasureSpec;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // A press is refused and reported through onTapWhileRunning while a timer is
                // running or the listener says it cannot start; without a listener, only a running
                // timer blocks it.
                if ((listener != null && !listener.canStart()) || countDownTimer != null) {
                    if (listener != null)
                        listener.onTapWhileRunning();
                } else {
                    startPress();
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (listener == null || listener.canStart()) {
                    finishPress();
                }
                break;
            }
            default: {
                break;
            }
        }
        return true;
    }

    private void finishPress() {
        // Reports the held time as progress times 3000 ms before resetting progress to 0; after a
        // completed hold progress is 1, so the release reports 3000.
        cancelTimer();
        if (listener != null) {
            listener.onReleased((int) (progress * 3000));
        }
        this.progress = 0;
        invalidate();
    }

    private void startPress() {
        countDownTimer = new CountDownTimer(3000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed share of the 3 seconds: with 1800 ms left, progress is 0.4 and the
                // listener gets 1200 ms.
                setProgress((3000 - millisUntilFinished) / (float) 3000);
            }

            @Override
            public void onFinish() {
                setProgress(1);
                cancelTimer();
                if (listener != null) {
                    listener.onCompleted();
                }
            }
        };
        countDownTimer.start();
        if (listener != null) {
            listener.onStarted();
        }
    }

    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void setAlarmControlViewListener(AlarmControlListener listener) {
        this.listener = listener;
    }

    public void setDotColor(int dotColor) {
        this.dotColor = dotColor;
        invalidate();
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        invalidate();
    }

    @Keep
    public void setProgress(float progress) {
        this.progress = progress;
        if (listener != null) {
            listener.onProgress((int) (progress * 3000));
        }
        invalidate();
    }

    public void setShowsPhoneIcon(boolean showsPhoneIcon) {
        this.showsPhoneIcon = showsPhoneIcon;
        invalidate();
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
        invalidate();
    }

    /**
     * Calls arrive as onStarted, onProgress per tick, then onCompleted once 3 seconds pass and
     * onReleased when the finger lifts; canStart gates both pressing and releasing.
     */
    public interface AlarmControlListener {
        void onProgress(int milliseconds);

        void onCompleted();

        void onStarted();

        void onReleased(int milliseconds);

        boolean canStart();

        void onTapWhileRunning();
    }
}
