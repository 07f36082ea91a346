/*
 * Grid tile that shows an icon and a title and is configured from XML attributes. The constructor
 * inflates the layout and stores the attribute values. bindViews, called from onFinishInflate and
 * onAttachedToWindow, binds the child views once per attach; updateViews then applies the stored
 * values, including text sizing scaled for the font and an optional weight split between icon and
 * title. The tile reports itself to accessibility services as a button, and forceSquare makes
 * onMeasure reuse the width spec for the height.
 */
package com.jalmetix.zachranka.core.helpers.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import fonts.FontLoader;
import errors.ErrorReporter;
import app.styleable.StyleableAttrs;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import hu.mentok.eletmento.R;

public class GridTileLayout extends LinearLayout {
    private String titleText;
    private int iconResId;
    private int fontResId = R.string.font_montserratsemibold;
    private int textSizeResId = R.dimen.textsize_small;
    /**
     * A min or max id of 0 turns that bound off; without a min id, the base text size is used as
     * the lower bound.
     */
    private int maxTextSizeResId = R.dimen.textsize_gridtilelayoutmax;
    private int minTextSizeResId = 0;
    private int titleColor;
    /**
     * Share out of 100 given to the icon wrapper; 0 keeps the weights from the layout file.
     */
    private int iconWeight = 0;
    private boolean forceSquare = false;
    private Unbinder unbinder;

    @BindView(R.id.imageview_layoutgridtile_icon)
    public ImageView iconImageView;

    @BindView(R.id.textview_layoutgridtile_title)
    public AppCompatTextView titleTextView;

    @BindView(R.id.layout_layoutgridtile_iconwrapper)
    RelativeLayout iconWrapper;

    @BindView(R.id.layout_layoutgridtile_titlewrapper)
    RelativeLayout titleWrapper;

    public GridTileLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initAttributes(context, attributeSet);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_gridtile, this);

        if (attrs != null) {
            // Indexes: 0 icon, 1 icon weight, 2 max text size, 3 min text size, 4 force square, 5
            // title colour (black when missing), 6 text size, 7 title, 8 font.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.gridTileLayoutAttrs, 0, 0);
            try {
                titleText = typedArray.getString(7);
                iconResId = typedArray.getResourceId(0, 0);
                fontResId = typedArray.getResourceId(8, fontResId);
                textSizeResId = typedArray.getResourceId(6, textSizeResId);
                titleColor = typedArray.getColor(5, ContextCompat.getColor(getContext(), android.R.color.black));
                minTextSizeResId = typedArray.getResourceId(3, minTextSizeResId);
                maxTextSizeResId = typedArray.getResourceId(2, maxTextSizeResId);
                iconWeight = typedArray.getInt(1, 0);
                forceSquare = typedArray.getBoolean(4, forceSquare);
            } finally {
                typedArray.recycle();
            }
        }
    }

    public void bindViews() {
        // Runs only while unbound, so the two lifecycle calls bind once; detach clears unbinder,
        // so a later attach binds again.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);

            updateViews();
        }
    }

    /**
     * Uses the bound views, so it must run after bindViews.
     */
    public void updateViews() {
        titleTextView.setText(titleText);
        if (iconResId != 0) {
            iconImageView.setImageDrawable(getContext().getDrawable(iconResId));
        }

        titleTextView.setTypeface(FontLoader.load(getContext(), fontResId));
        titleTextView.setTextColor(titleColor);

        // Example with a 42px base, no min id, a 60px max and fontScale 1.5: the lower bound is
        // round(42/1.5)=28 and the upper is min(60/1.5, 42)=40, so auto-size runs from 28 to 40px
        // in 1px steps. At fontScale 1.0 both bounds come to 42, and a fixed 42px size is used.
        int textSize = getContext().getResources().getDimensionPixelSize(textSizeResId);
        int meanTextSize = minTextSizeResId != 0 ? getContext().getResources().getDimensionPixelSize(minTextSizeResId) : textSize;
        int minTextSize = Math.round(meanTextSize / getContext().getResources().getConfiguration().fontScale);
        textSize = maxTextSizeResId != 0 ? Math.round(Math.min(getContext().getResources().getDimensionPixelSize(maxTextSizeResId) / getContext().getResources().getConfiguration().fontScale, textSize)) : textSize;

        // Auto-size needs a real range; when the bounds are equal or inverted, a fixed pixel size
        // is set instead.
        if (minTextSize < textSize) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(titleTextView, minTextSize, textSize, 1, 0);
        } else {
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        if (iconWeight != 0) {
            // Weights are parts of 100: an iconWeight of 30 gives the icon wrapper 30 and the
            // title wrapper 70.
            LayoutParams params = (LayoutParams) iconWrapper.getLayoutParams();
            params.weight = iconWeight;
            iconWrapper.setLayoutParams(params);

            params = (LayoutParams) titleWrapper.getLayoutParams();
            params.weight = 100 - iconWeight;
            titleWrapper.setLayoutParams(params);
        }

        // Screen readers treat the tile as a Button; each run of updateViews installs a new
        // delegate in place of the old one.
        setAccessibilityDelegate(new AccessibilityDelegate() {
            public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
                super.onInitializeAccessibilityEvent(host, event);
                event.setClassName(Button.class.getName());
            }

            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(Button.class.getName());
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        bindViews();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // If unbind throws, the error is reported rather than rethrown and unbinder keeps its
        // value.
        if (unbinder != null) {
            try {
                unbinder.unbind();
                unbinder = null;
            } catch (Exception e) {
                ErrorReporter.report(getContext(), e);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        bindViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec gives the height the same constraint, so an
        // exact width yields a square tile.
        if (forceSquare) {
            // Maintain aspect ratio
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
