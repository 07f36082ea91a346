/*
 * Radio-style row with a title, a selection marker and a separator line. The constructor inflates
 * the layout and reads the title from XML. bindViews binds the child views once per attach, and
 * updateViews turns the selected and separator-visible flags into view visibility. setSelected,
 * hideSeparator and showSeparator change a flag and then redraw, so they need the views to be
 * bound.
 */
package com.jalmetix.zachranka.core.helpers.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import errors.ErrorReporter;
import app.styleable.StyleableAttrs;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import hu.mentok.eletmento.R;

public class RadioButtonLayout extends LinearLayout {
    private String title;
    private Unbinder unbinder;
    private boolean selected = false;
    private boolean separatorVisible = true;

    @BindView(R.id.imageview_radiobutton_selector)
    ImageView selectorView;

    @BindView(R.id.view_radiobutton_separator)
    View separatorView;

    @BindView(R.id.textview_radiobutton_title)
    TextView titleTextView;

    public RadioButtonLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        initialize(context, attributeSet);
    }

    private void initialize(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_radiobutton, this);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.radioButtonAttrs, 0, 0);
            try {
                // Index 0 is the title; without attributes the title stays null.
                title = typedArray.getString(0);
            } finally {
                typedArray.recycle();
            }
        }
    }

    public void bindViews() {
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
            updateViews();
        }
    }

    public void hideSeparator() {
        separatorVisible = false;
        updateViews();
    }

    public void showSeparator() {
        separatorVisible = true;
        updateViews();
    }

    public void updateViews() {
        titleTextView.setText(title);
        // INVISIBLE, not GONE, keeps the space of the marker and separator, so the row layout does
        // not shift when they toggle.
        selectorView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        separatorView.setVisibility(!separatorVisible ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        bindViews();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // If unbind throws, the error is reported and unbinder is left set.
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
    public void setSelected(boolean selected) {
        this.selected = selected;

        updateViews();
    }

    public void setTitle(String title) {
        // Writes straight to the title view, so the views must be bound.
        this.title = title;

        titleTextView.setText(title);
    }
}
