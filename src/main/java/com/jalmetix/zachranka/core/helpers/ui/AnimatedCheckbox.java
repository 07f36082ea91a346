package com.jalmetix.zachranka.core.helpers.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.styleable.StyleableAttrs;

public class AnimatedCheckbox extends View {

  /**
   * Tick vertices as x,y pairs: start, bend, end; filled in onSizeChanged, so all zero until the
   * first layout.
   */
  private final float[] checkPoints = new float[6];

  private int checkColor = Color.WHITE;
  private int strokeColor = Color.TRANSPARENT;
  private int fillColor = Color.TRANSPARENT;
  private int strokeWidth = 2;

  private int padding = 3;
  private Paint checkPaint;
  private Paint fillPaint;
  private Paint strokePaint;

  private boolean checked = false;
  private ValueAnimator currentAnimator;
  /**
   * Runs 0 to 2: 0 to 1 draws the first stroke of the tick, 1 to 2 the second; 0 is empty, 2 is
   * full.
   */
  private float progress;
  private int animationDuration = 350;

  public AnimatedCheckbox(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  private void initPaints() {
    checkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    checkPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    checkPaint.setColor(checkColor);
    checkPaint.setStrokeWidth(strokeWidth);

    fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setColor(fillColor);

    strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setColor(strokeColor);
    strokePaint.setStrokeWidth(strokeWidth);
  }


  /**
   * Update the drawing progress from the animator
   *
   * @param toChecked  Target, to check or to uncheck
   * @param animator   Animator
   */
   private void updateAnimation(boolean toChecked, ValueAnimator animator) {
    // Animator value always runs upward to 2; unchecking mirrors it as 2 minus the value.
    float progress = (float) animator.getAnimatedValue();

     if (toChecked) {
       this.progress = progress;
     } else {
       this.progress = 2.0f - progress;
     }

     invalidate();
   }


  /**
   * Do the actual Checked or Removed animation
   *
   * @param toChecked     Target, to checked or not checked.
   */
   private void animateTo(boolean toChecked) {
    // A second request while one animation runs replaces it, continuing from the drawn progress.
    if (currentAnimator != null) {
      currentAnimator.cancel();
    }
     ValueAnimator animator = ValueAnimator.ofFloat(toChecked ? progress : 2.0f - progress, 2.0f)
             .setDuration(animationDuration);
     currentAnimator = animator;
     animator.setInterpolator(new LinearInterpolator());
     animator.start();

     // The listener is added after start(); frames delivered from the next update onwards reach
     // updateAnimation.
     animator.addUpdateListener(animator1 -> updateAnimation(toChecked, animator1));
   }


  /**
   * Called by the rest of the app if this is checked or unchecked
   *
   * @param checked         True if checked, false if unchecked
   * @param animate         Should we do animation or just draw the final state
   */
  public void setChecked(boolean checked, boolean animate) {
    // No-op for an unchanged state, so repeated refreshes never restart the animation.
    if (this.checked == checked){
      return;
    }

    // Jump to the final state without animation
    if (!animate){
      this.checked = checked;
      this.progress = checked ? 2f : 0f;
      invalidate();
      return;
    }

    animateTo(checked);

    this.checked = checked;
  }


  @Override
  protected void onDraw(Canvas canvas) {
    // Stroke width is taken off both sides so the outline is not clipped by the view bounds.
    int w = getWidth()-strokeWidth*2;
    int h = getHeight()-strokeWidth*2;

    // Integer halves; e.g. a 40x40 view with stroke 2 gives w=36, r=18, centre at (20,20).
    int r = Math.min(w, h) / 2;

    // Draw the background
    canvas.drawCircle(w/2 + strokeWidth, h/2 + strokeWidth, r, fillPaint);

    canvas.drawCircle(w/2 + strokeWidth, h/2 + strokeWidth, r, strokePaint);

    // Draw the tick - animate it
    if (progress > 0) {
      float p1 = Math.min(progress, 1f);

      // The first segment overshoots the bend by half a stroke width so the two lines join without
      // a notch.
      canvas.drawLine(checkPoints[0], checkPoints[1],
              checkPoints[0] + p1 * (checkPoints[2] + strokeWidth/2f - checkPoints[0]),
              checkPoints[1] + p1 * (checkPoints[3] - checkPoints[1]), checkPaint);

      // Zero until progress passes 1, so the second stroke starts only once the first is complete.
      float p2 = Math.max(progress - 1f, 0);
      canvas.drawLine(checkPoints[2], checkPoints[3],
              checkPoints[2] + p2 * (checkPoints[4] - checkPoints[2]),
              checkPoints[3] + p2 * (checkPoints[5] - checkPoints[3]), checkPaint);
    }
  }


  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    // Tick coordinates scale with the inner radius; e.g. a 36px square with padding 3 gives r=15,
    // start (10.5,18), bend (15.5,23), end (25.5,13).
    float r = Math.min(w - (2 * padding), h - (2 * padding)) / 2f;
    checkPoints[0] = padding + r / 2f;
    checkPoints[1] = r + padding;
    checkPoints[2] = padding + 5 * r / 6f;
    checkPoints[3] = r + r / 3f + padding;
    checkPoints[4] = padding + 3 * r / 2f;
    checkPoints[5] = r - r / 3f + padding;
  }

  public AnimatedCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Defaults for stroke and padding are dp values converted to pixels with this density.
    float scale = getResources().getDisplayMetrics().density;

    if (attrs != null) {
      TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.AnimatedCheckbox, defStyleAttr, 0);

      try {
        // Styleable indices are positional and must match the order in
        // StyleableAttrs.AnimatedCheckbox.
        checkColor = typedArray.getColor(4, Color.WHITE);
        strokeColor = typedArray.getColor(2, Color.TRANSPARENT);
        fillColor = typedArray.getColor(1, Color.TRANSPARENT);
        strokeWidth = typedArray.getDimensionPixelSize(5, (int) (2 * scale));
        padding = typedArray.getDimensionPixelSize(3, (int) (3 * scale));
        animationDuration = typedArray.getInteger(0, 350);
      } finally {
        // Make sure to always recycle after accessing the Typed arry
        typedArray.recycle();
      }
    }

    // Paints read the colours and stroke width, so they must be built after the attributes are
    // read.
    initPaints();
  }
}
