/*
 * Draws a translucent dark overlay over the whole view, erases a rounded rectangle from it to
 * leave a highlighted hole, and outlines that hole in white. Each setMaskInfo call after the first
 * animates the hole from the previous TourMaskInfo to the new one. moveAnimator drives
 * moveProgress from 0 to 1 over 300 ms through setMoveProgress, and each redraw has onDraw blend
 * the two. onDraw reads maskInfo without a null check, so setMaskInfo must be called before the
 * view first draws.
 */
package com.jalmetix.zachranka.core.ui.tour;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.jalmetix.zachranka.core.data.model.ui.tour.TourMaskInfo;

import hu.mentok.eletmento.R;

public class TourMaskView extends android.view.View {

    private Paint paint;

    private TourMaskInfo maskInfo;
    private TourMaskInfo previousMaskInfo;

    private PorterDuffXfermode clearXfermode;

    private float moveProgress = 0;
    private ObjectAnimator moveAnimator;

    public TourMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        float density = getResources().getDisplayMetrics().density;
        // The width is two density-independent pixels, used only by the white outline drawn in
        // STROKE style.
        paint.setStrokeWidth(density * 2);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.zachranka_blackalpha));
        // CLEAR sets every pixel it draws over to fully transparent, which cuts the hole out of
        // the dark fill.
        clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

        // The animator finds setMoveProgress by the property name "moveProgress", which is why
        // that setter carries @Keep; renaming it breaks the animation.
        moveAnimator = ObjectAnimator.ofFloat(this, "moveProgress", 0, 1);
        moveAnimator.setDuration(300);
        moveAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        moveAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The view redraws after the animator stops, because isRunning is then false and
                // onDraw uses the current mask unblended.
                invalidate();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width = getWidth();
        float height = getHeight();

        int maskLeft = maskInfo.rectX();
        int maskTop = maskInfo.rectY();
        int maskWidth = maskInfo.rectWidth();
        int maskHeight = maskInfo.rectHeight();
        int maskInset = maskInfo.maskInset();
        int borderInset = maskInfo.borderInset();
        int maskRadius = maskInfo.maskCornerRadius();
        int borderRadius = maskInfo.borderCornerRadius();
        // While moving, interpolate between the previous and the current mask
        if (moveAnimator.isRunning() && previousMaskInfo != null) {
            // Example: a previous rectX of 100, a current one of 300 and moveProgress 0.25 give
            // 300*0.25 + 100*0.75 = 150; the int cast truncates any fraction.
            maskLeft = (int) (maskLeft * moveProgress + previousMaskInfo.rectX() * (1 - moveProgress));
            maskTop = (int) (maskTop * moveProgress + previousMaskInfo.rectY() * (1 - moveProgress));
            maskWidth = (int) (maskWidth * moveProgress + previousMaskInfo.rectWidth() * (1 - moveProgress));
            maskHeight = (int) (maskHeight * moveProgress + previousMaskInfo.rectHeight() * (1 - moveProgress));
            maskInset = (int) (maskInset * moveProgress + previousMaskInfo.maskInset() * (1 - moveProgress));
            borderInset = (int) (borderInset * moveProgress + previousMaskInfo.borderInset() * (1 - moveProgress));
            maskRadius = (int) (maskRadius * moveProgress + previousMaskInfo.maskCornerRadius() * (1 - moveProgress));
            borderRadius = (int) (borderRadius * moveProgress + previousMaskInfo.borderCornerRadius() * (1 - moveProgress));
        }

        paint.setStyle(Paint.Style.FILL);
        // Style and color are reset on each draw because the outline step below leaves the paint
        // in STROKE style and white.
        paint.setColor(ContextCompat.getColor(getContext(), R.color.zachranka_blackalpha));
        canvas.drawRect(new RectF(0, 0, width, height), paint);

        RectF rectF = new RectF(maskLeft, maskTop, maskLeft + maskWidth, maskTop + maskHeight);
        // inset shrinks each side by the amount, and a negative amount grows it; for example, rect
        // 0,0,100,50 with inset 8 becomes 8,8,92,42. The hole and the outline are inset
        // separately.
        rectF.inset(maskInset, maskInset);
        RectF borderRectF = new RectF(maskLeft, maskTop, maskLeft + maskWidth, maskTop + maskHeight);
        borderRectF.inset(borderInset, borderInset);
        paint.setXfermode(clearXfermode);
        canvas.drawRoundRect(rectF, maskRadius, maskRadius, paint);

        // The xfermode must be removed, or the outline would erase pixels instead of painting
        // white.
        paint.setXfermode(null);
        paint.setColor(ContextCompat.getColor(getContext(), android.R.color.white));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(borderRectF, borderRadius, borderRadius, paint);

    }

    public void setMaskInfo(TourMaskInfo maskInfo) {
        this.previousMaskInfo = this.maskInfo;
        this.maskInfo = maskInfo;
        if (previousMaskInfo != null) {
            // A running move is cancelled and restarted from 0, so the new move starts at the old
            // target rather than at the position last drawn.
            if (moveAnimator.isRunning())
                moveAnimator.cancel();
            moveAnimator.start();
        } else
            invalidate();
    }

    @Keep
    @SuppressWarnings("unused")
    public void setMoveProgress(float progress) {
        this.moveProgress = progress;
        invalidate();
    }
}
