/*
 * A button that takes its font from a styleable attribute and wraps its background in a drawable
 * that reacts to press and enable states. The constructor reads the first entry of
 * StyleableAttrs.buttonFontAttrs as an asset path. It loads the typeface once per path and keeps
 * it in a static cache shared by all instances of this class. setBackgroundDrawable wraps each
 * background in StateDrawable, which darkens it while pressed and lowers its alpha while disabled.
 */
package deprecated.com.jalmetix.zachranka;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.Map;

import app.styleable.StyleableAttrs;

public class ZachrankaBackgroundButton extends androidx.appcompat.widget.AppCompatButton
{
    // private typeface cache
    private static Map<String, Typeface> typefaceCache;

    /**
     * Every background passed here is wrapped, so any background assigned later gets the same
     * state handling.
     */
    @Override
    public void setBackgroundDrawable(Drawable background)
    {
        super.setBackgroundDrawable(new StateDrawable(background));
    }

    // Dims the background while pressed and fades it while disabled
    protected class StateDrawable extends LayerDrawable
    {
        /**
         * The LightingColorFilter multiplies each RGB channel by 0xcc/0xff (about 80%) and adds 1.
         * The disabled alpha of 200 out of 255 makes the background partly transparent.
         */
        protected ColorFilter pressedFilter       =  new LightingColorFilter(0xffcccccc, 1);
        protected int         disabledAlpha       =  200;
        protected int         enabledAlpha        =  255;

        public StateDrawable(Drawable drawable)
        {
            super(new Drawable[] { drawable });
        }

        /**
         * Returning true makes the framework pass view states to this drawable; without it
         * onStateChange would not be called.
         */
        @Override
        public boolean isStateful()
        {
            return true;
        }

        @Override
        protected boolean onStateChange(int[] states)
        {
            // States arrive as an array of attribute ids, and any state absent from the array
            // counts as false.
            boolean enabled = false;
            boolean pressed = false;
            for (int state : states)
            {
                if (state == android.R.attr.state_enabled)
                    enabled = true;
                else if (state == android.R.attr.state_pressed)
                    pressed = true;
            }

            // Mutating first keeps the filter and alpha changes from reaching other drawables that
            // share the same constant state.
            mutate();
            // Enabled and pressed sets the filter but leaves alpha at its last value. Disabled
            // clears the filter and uses alpha 200. Enabled and not pressed clears the filter and
            // restores 255.
            if (enabled && pressed)
            {
                setColorFilter(pressedFilter);
            }
            else if (!enabled)
            {
                setColorFilter(null);
                setAlpha(disabledAlpha);
            }
            else
            {
                setColorFilter(null);
                setAlpha(enabledAlpha);
            }

            invalidateSelf();
            return super.onStateChange(states);
        }
    }


    public ZachrankaBackgroundButton(Context context,
                                     AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ZachrankaBackgroundButton(Context context,
                                     AttributeSet attrs,
                                     int defStyle) {
        super(context, attrs, defStyle);

        // The cache is created on the first construction and then reused for the rest of the
        // process.
        if (ZachrankaBackgroundButton.typefaceCache == null) {
            ZachrankaBackgroundButton.typefaceCache = new HashMap();
        }

        // In the layout editor construction stops here, before any asset access, so the preview
        // keeps the default font.
        if (isInEditMode())
            return;

        TypedArray myTypedArray;
        myTypedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.buttonFontAttrs);

        if (myTypedArray != null) {
            // Index 0 is the first attribute of buttonFontAttrs. A null means the attribute was
            // not set, and the default typeface stays.
            String fontFile = myTypedArray.getString(0);
            if (fontFile != null) {
                Typeface typeface;
                // The first button that uses a path loads the font from assets; later buttons
                // reuse the same Typeface object.
                if (ZachrankaBackgroundButton.typefaceCache.containsKey(fontFile)) {
                    typeface = ZachrankaBackgroundButton.typefaceCache.get(fontFile);
                } else {
                    AssetManager assets = context.getAssets();
                    typeface = Typeface.createFromAsset(assets, fontFile);
                    ZachrankaBackgroundButton.typefaceCache.put(fontFile, typeface);
                }

                this.setTypeface(typeface);
            }

            // recycle hands the TypedArray back to the framework, so it must come after the last
            // read.
            myTypedArray.recycle();
        }

    }

}
