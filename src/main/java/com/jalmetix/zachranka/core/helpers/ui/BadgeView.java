/*
 * Badge that shows a short title inside an inflated layout: a circle for a one-character title and
 * a padded rounded box otherwise. The constructor inflates the layout and reads the font, text
 * size and title from attributes. onFinishInflate binds the child views and calls refresh, which
 * applies the text, typeface, size and background shape. Views are unbound on detach and bound
 * again on the next attach, and refresh and setTitle need them bound.
 */
package com.jalmetix.zachranka.core.helpers.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.styleable.StyleableAttrs;

import hu.mentok.eletmento.R;

import errors.ErrorReporter;

import resources.ResourceProvider;

import fonts.FontLoader;

public class BadgeView extends LinearLayout {

    @BindView(R.id.layout_badgeview) LinearLayout backgroundLayout;
    @BindView(R.id.textview_badgeview_title) AppCompatTextView titleTextView;

    private Unbinder unbinder;

    /**
     * Shown when the layout gives no title attribute.
     */
    private String title = "1";
    private int titleFontResId = R.string.font_montserratmedium;
    private int titleSizeResId = R.dimen.textsize_badgeview;

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }


    private void initAttributes(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.layout_badgeview, this);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(
                    attrs,
                    StyleableAttrs.BadgeView,
                    0,
                    0
            );

            try {
                titleFontResId = typedArray.getResourceId(2, titleFontResId);
                titleSizeResId = typedArray.getResourceId(0, titleSizeResId);
                // A missing title attribute keeps the default instead of storing null.
                String title = typedArray.getString(1);
                if (title != null) {
                    this.title = title;
                }
            } finally {
                typedArray.recycle();
            }
        }
    }


    public void refresh() {
        ResourceProvider resourceProvider = new ResourceProvider(getContext());
        float scale = resourceProvider.getResources().getConfiguration().fontScale;

        // set title
        float titleSize = resourceProvider.getDimensionPixelSize(titleSizeResId) / scale;
        // Dividing by the font scale cancels it out: a 30 px dimension at fontScale 1.5 becomes
        // 20, which is rounded to the nearest pixel and set in pixels.
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.round(titleSize));
        titleTextView.setText(title);
        titleTextView.setTypeface(FontLoader.load(getContext(), titleFontResId));


        // A one-character title such as "7" gets the circular background with equal width and
        // height; "12" or longer gets the rectangle with wrap-content width and horizontal
        // padding.
        if (title.length() == 1) {
            backgroundLayout.setBackground(resourceProvider.getDrawable(R.drawable.general_badgebackgroundcircle));

            LayoutParams layoutParams = (LayoutParams) backgroundLayout.getLayoutParams();
            // Dimension is already in pixels and is used as the layout size directly.
            layoutParams.width = (int) resourceProvider.getDimension(R.dimen.height_badgeview);
            layoutParams.height = (int) resourceProvider.getDimension(R.dimen.height_badgeview);

            backgroundLayout.setLayoutParams(layoutParams);
        } else {
            backgroundLayout.setBackground(resourceProvider.getDrawable(R.drawable.general_badgebackgroundrectangle));

            int padding = (int) resourceProvider.getDimension(R.dimen.padding_badgeviewhorizontal);
            titleTextView.setPadding(padding, 0, padding, 0);


            LayoutParams layoutParams = (LayoutParams) backgroundLayout.getLayoutParams();
            layoutParams.height = (int) resourceProvider.getDimension(R.dimen.height_badgeview);
            layoutParams.width = LayoutParams.WRAP_CONTENT;

            backgroundLayout.setLayoutParams(layoutParams);
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binds again only after a detach has cleared the unbinder, so reattaching restores the
        // view fields.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (unbinder !=null) {
            // unbind throws if the bindings were already cleared; the error is reported instead of
            // propagating out of the detach.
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
        unbinder = ButterKnife.bind(this);
        refresh();
    }

    /**
     * Needs bound views, and the title must not be null because refresh reads its length.
     */
    public void setTitle(String title) {
        this.title = title;
        refresh();
    }
}
