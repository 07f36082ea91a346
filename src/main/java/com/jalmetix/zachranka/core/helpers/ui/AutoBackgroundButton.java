/*
 * Button that wraps whatever background it is given in a TintedDrawable, which carries the current
 * tint colour and visually-disabled flag, and that caps its text size against the system font
 * scale. The constructor reads the layout attributes once and sets an optional background resource
 * through the overriding setBackground. updateAppearance then pushes the tint state into the
 * wrapper. setTintColor and setVisuallyDisabled also go through updateAppearance, so a change to
 * either value refreshes the wrapper and the text size.
 */
package com.jalmetix.zachranka.core.helpers.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

import app.styleable.StyleableAttrs;

import hu.mentok.eletmento.R;

import drawable.TintedDrawable;

public class AutoBackgroundButton extends AppCompatButton {

    private int tintColor = Color.TRANSPARENT;
    private boolean visuallyDisabled = false;
    private int backgroundResId;

    public AutoBackgroundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(
                    attrs,
                    StyleableAttrs.AutoBackgroundButton,
                    0,
                    0
            );

            try {
                tintColor = typedArray.getColor(1, Color.TRANSPARENT);
                visuallyDisabled = typedArray.getBoolean(2, false);
                backgroundResId = typedArray.getResourceId(0, 0);

            } finally {
                typedArray.recycle();
                // This runs after recycle, so it uses the resource id already read; a zero id
                // keeps whatever background the view already has.
                if (backgroundResId != 0) {
                    setBackground(context.getDrawable(backgroundResId));
                }
                updateAppearance();
            }
        }
    }

    private void updateAppearance() {
        Drawable drawableBackground = getBackground();
        // An existing wrapper is updated in place; any other drawable goes through the overriding
        // setBackground, which wraps it, so updateAppearance does not wrap a wrapper a second
        // time.
        if (drawableBackground instanceof TintedDrawable) {
            ((TintedDrawable) drawableBackground).setTintColor(tintColor);
            ((TintedDrawable) drawableBackground).setVisuallyDisabled(visuallyDisabled);
        } else {
            setBackground(drawableBackground);
        }

        int maxSize = getContext().getResources().getDimensionPixelSize(R.dimen.textsize_buttonmax);
        float size = getContext().getResources().getDimensionPixelSize(R.dimen.textsize_button);
        float scale = getContext().getResources().getConfiguration().fontScale;

        // Caps the size at the max dimension divided by the font scale: with a 60 px max and
        // fontScale 1.5 the cap is 40, so a 42 px base size is set as 40 px.
        size = Math.min(maxSize / scale, size);
        int textSize = Math.round(size);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(new TintedDrawable(background, tintColor, visuallyDisabled));
    }

    public void setTintColor(int tintColor) {
        // Skips the refresh when the colour is unchanged.
        if (this.tintColor != tintColor) {
            this.tintColor = tintColor;
            updateAppearance();
        }
    }

    public void setVisuallyDisabled(boolean visuallyDisabled) {
        if (this.visuallyDisabled != visuallyDisabled) {
            this.visuallyDisabled = visuallyDisabled;
            updateAppearance();
        }
    }

}
