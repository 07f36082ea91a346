/*
 * Toggleable option tile. A listener maps the option id from XML to a title and an icon, and is
 * told each time a click flips the selection. The constructor inflates the layout and reads
 * attributes; onFinishInflate binds the views and installs the click handler. updateView redraws
 * the label, content description, text size, background and tinted icon from the selected flag.
 * updateView does nothing without a listener, and setting a listener does not redraw, so call
 * updateView or setSelected after setting the listener for the tile to show content.
 */
package com.jalmetix.zachranka.core.helpers.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import errors.ErrorReporter;
import resources.ResourceProvider;
import app.styleable.StyleableAttrs;
import app.theme.ThemeAttributes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import hu.mentok.eletmento.R;

public class OptionControlLayout extends LinearLayout {

    public interface OptionControlListener {
        /**
         * Returning null from getOptionTitle or getOptionIcon leaves the matching title or icon
         * unchanged.
         */
        Integer getOptionTitle(int option);

        Integer getOptionIcon(int option);

        /**
         * Called with the new selected state after the view has been redrawn.
         */
        void onOptionSelected(OptionControlLayout view, int option, boolean selected);
    }

    @BindView(R.id.imageview_layoutoptioncontrol)
    ImageView optionImage;

    @BindView(R.id.textview_layoutoptioncontrol_title)
    AppCompatTextView optionLabel;

    @BindView(R.id.layout_optioncontrol)
    LinearLayout optionLayout;

    private OptionControlListener optionListener;
    /**
     * Resource id from XML that names this option to the listener; 0 when it is not given.
     */
    private int option;
    private ResourceProvider resourceHelper;
    private boolean selected;
    private Unbinder unbinder;
    /**
     * Background for the unselected state; in updateView the selected state uses a fixed drawable
     * instead.
     */
    private int unselectedBackgroundResId = R.drawable.optioncontrol_layoutoption;

    public OptionControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_optioncontrol, this);

        resourceHelper = new ResourceProvider(context);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.optionControlAttrs, 0, 0);
            try {
                // Index 1 is the option id and index 0 the unselected background; the tile starts
                // unselected.
                option = typedArray.getResourceId(1, 0);
                unselectedBackgroundResId = typedArray.getResourceId(0, unselectedBackgroundResId);
                selected = false;
            } finally {
                typedArray.recycle();
            }
        }
    }

    private void onOptionClick(View view) {
        // The state flips before redrawing, so the content description announced next already
        // names the new state.
        selected = !selected;

        updateView();

        view.announceForAccessibility(optionLabel.getContentDescription());

        if (optionListener != null) {
            optionListener.onOptionSelected(this, option, selected);
        }
    }

    public void bindViews() {
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);

            updateView();
        }
    }

    @SuppressLint({"RestrictedApi"})
    public void updateView() {
        if (optionListener != null) {
            Integer titleResId = optionListener.getOptionTitle(option);
            Integer iconResId = optionListener.getOptionIcon(option);

            if (titleResId != null) {
                optionLabel.setText(titleResId.intValue());
                // Joins the title and the selected or not-selected string with a space, so screen
                // readers hear the state along with the name.
                optionLabel.setContentDescription(resourceHelper.getString(titleResId.intValue()) + " " + resourceHelper.getString(selected ? R.string.general_optionselected : R.string.general_optionnotselected));
            }

            // Example with a 30px min, 48px max, 36px base and fontScale 1.5: the lower bound is
            // round(30/1.5)=20 and the upper is round(min(48/1.5, 36))=32, so auto-size spans 20
            // to 32px. When the lower bound is not below the upper, a fixed size is used.
            int minTextSize = Math.round(resourceHelper.getDimension(R.dimen.textsize_optioncontrollayout_optionmin) / getContext().getResources().getConfiguration().fontScale);
            int maxTextSize = Math.round(Math.min(resourceHelper.getDimension(R.dimen.textsize_optioncontrollayout_optionmax) / getContext().getResources().getConfiguration().fontScale, resourceHelper.getDimension(R.dimen.textsize_optioncontrollayout_option)));

            if (minTextSize < maxTextSize) {
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(optionLabel, minTextSize, maxTextSize, 1, 0);
            } else {
                optionLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
            }

            optionLayout.setBackgroundResource(selected ? R.drawable.optioncontrol_layoutoptionselected : unselectedBackgroundResId);

            optionLabel.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));

            if (iconResId != null) {
                // The icon is tinted red when selected and with the theme's colorPrimary
                // otherwise.
                optionImage.setImageDrawable(resourceHelper.getTintedDrawable(iconResId, selected ? resourceHelper.getColor(R.color.zachranka_red) : ThemeAttributes.resolveThemeAttribute(getContext(), R.attr.colorPrimary)));
            }
        }
    }

    public int getOption() {
        return option;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        bindViews();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (unbinder != null) {
            // If unbind throws, the error is reported and unbinder is not cleared.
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

        // The click handler sits on the whole layout, so a tap anywhere on the tile toggles it.
        setOnClickListener(this::onOptionClick);
    }

    public void setOptionControlLayoutListener(OptionControlListener optionListener) {
        this.optionListener = optionListener;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;

        updateView();
    }
}
