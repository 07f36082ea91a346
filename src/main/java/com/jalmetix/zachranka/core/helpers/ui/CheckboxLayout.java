/*
 * Row that pairs an AnimatedCheckbox with a title and a separator line, inflated from a layout in
 * the constructor. The title comes from an attribute. Checked and separator state are kept in
 * fields and pushed to the child views by refresh, which every setter except setTitle calls. Views
 * are bound once when inflation finishes or on attach, unbound on detach, and bound again on the
 * next attach.
 */
package com.jalmetix.zachranka.core.helpers.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.styleable.StyleableAttrs;

import hu.mentok.eletmento.R;

import errors.ErrorReporter;

/**
 * 1 row inside a checkbox list - with separator and title
 */
public class CheckboxLayout extends LinearLayout {

    @BindView(R.id.layout_checkbox_checkbox) AnimatedCheckbox checkboxView;
    @BindView(R.id.textview_checkbox_title) TextView titleTextView;
    @BindView(R.id.view_checkbox_separator) View separatorView;

    private Unbinder unbinder;

    private String title;
    private boolean checked = false;
    private boolean separatorVisible = true;

    public CheckboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.layout_checkbox, this);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(
                    attrs,
                    StyleableAttrs.CheckboxLayout,
                    0,
                    0
            );

            try {
                title = typedArray.getString(0);
            } finally {
                typedArray.recycle();
            }
        }
    }

    public void bind() {
        // Binds at most once per attach cycle, and the refresh done on binding is not animated, so
        // the checkbox starts in its final state.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
            refresh(false);
        }
    }


    public void hideSeparator() {
        separatorVisible = false;
        refresh(false);
    }


    /**
     * AnimatedCheckbox ignores a call that matches its current state, so repeating the same value
     * does not restart the animation.
     */
    public void setChecked(boolean checked, boolean animate) {
        this.checked = checked;
        refresh(animate);
    }


    public void showSeparator() {
        separatorVisible = true;
        refresh(false);
    }


    /**
     * Needs bound views; INVISIBLE keeps the separator's space, so the row height stays the same
     * whether it is shown or not.
     */
    public void refresh(boolean animate) {
        // fill in title
        titleTextView.setText(title);
        // fill in checkbox
        checkboxView.setChecked(checked, animate);
        // show or hide separator
        separatorView.setVisibility(separatorVisible ? VISIBLE : INVISIBLE);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        bind();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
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
        bind();
    }


    public void setTitle(String title) {
        this.title = title;
        // Writes the text directly instead of refreshing, leaving the checkbox and separator
        // untouched.
        titleTextView.setText(title);
    }
}
