/*
 * A TextView that sets its font the same way as the background button. It reads the asset path
 * from StyleableAttrs.textFontAttrs and keeps its own static cache, separate from the button's. A
 * font used by both classes is therefore loaded once for each class.
 */
package deprecated.com.jalmetix.zachranka;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import app.styleable.StyleableAttrs;

public class ZachrankaCustomTextView extends TextView {
    // private typeface cache
    private static Map<String, Typeface> typefaceCache;

    public ZachrankaCustomTextView(Context context,
                                   AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZachrankaCustomTextView(Context context,
                                   AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
        // The cache is created on the first construction and shared by all instances of this
        // class.
        if (ZachrankaCustomTextView.typefaceCache == null) {
            ZachrankaCustomTextView.typefaceCache = new HashMap();
        }

        // Layout previews skip asset loading and show the default font.
        if (isInEditMode())
            return;

        TypedArray myTypedArray;
        myTypedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.textFontAttrs);

        if (myTypedArray != null) {
            // A null value means the attribute is absent, and the view keeps its default typeface.
            String fontFile = myTypedArray.getString(0);
            if (fontFile != null) {
                Typeface typeface;
                // A repeated path reuses the cached Typeface instead of reading the asset again.
                if (ZachrankaCustomTextView.typefaceCache.containsKey(fontFile)) {
                    typeface = ZachrankaCustomTextView.typefaceCache.get(fontFile);
                }
                else {
                    AssetManager assets = context.getAssets();
                    typeface = Typeface.createFromAsset(assets, fontFile);
                    ZachrankaCustomTextView.typefaceCache.put(fontFile, typeface);
                }

                this.setTypeface(typeface);
            }

            myTypedArray.recycle();
        }
    }
}
