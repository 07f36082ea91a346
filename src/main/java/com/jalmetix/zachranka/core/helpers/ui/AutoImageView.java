/*
 * Image view that wraps each drawable it receives in a TintedDrawable holding the current tint
 * colour and visually-disabled flag. The constructor reads both values from layout attributes and
 * applies them to the current drawable; each setter changes a field and reapplies it the same way.
 */
package com.jalmetix.zachranka.core.helpers.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.styleable.StyleableAttrs;

import drawable.TintedDrawable;

public class AutoImageView extends AppCompatImageView {

    private int tintColor = Color.TRANSPARENT;
    private boolean visuallyDisabled = false;

    public AutoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(
                    attrs,
                    StyleableAttrs.AutoImageView,
                    0,
                    0
            );

            try {
                tintColor = typedArray.getColor(0, Color.TRANSPARENT);
                visuallyDisabled = typedArray.getBoolean(1, false);
            } finally {
                typedArray.recycle();
                // Applies the values just read to whatever drawable the view holds at this point.
                applyTint();
            }
        }
    }

    private void applyTint() {
        Drawable drawable = getDrawable();
        // A drawable that is already a TintedDrawable is updated in place; anything else,
        // including null, goes to the overriding setImageDrawable to be wrapped.
        if (drawable instanceof TintedDrawable) {
            ((TintedDrawable) drawable).setTintColor(tintColor);
            ((TintedDrawable) drawable).setVisuallyDisabled(visuallyDisabled);
        } else {
            setImageDrawable(drawable);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(new TintedDrawable(drawable, tintColor, visuallyDisabled));
    }

    public void setTintColor(int tintColor) {
        // Unlike setVisuallyDisabled, this reapplies the tint even when the colour is unchanged.
        this.tintColor = tintColor;
        applyTint();
    }

    public void setVisuallyDisabled(boolean visuallyDisabled) {
        if (this.visuallyDisabled != visuallyDisabled) {
            this.visuallyDisabled = visuallyDisabled;
            applyTint();
        }
    }
}
