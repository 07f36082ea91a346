/*
 * Text input layout that resizes any EditText added to it, so its text is no larger than a fixed
 * maximum adjusted for the system font scale.
 */
package com.jalmetix.zachranka.core.helpers.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import hu.mentok.eletmento.R;

public class BaseTextInputLayout extends TextInputLayout {


    private float savedTextSize;

    public BaseTextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof EditText) {
            EditText editText = (EditText) child;
            // Keeps the child's previous size in pixels before it is overwritten.
            savedTextSize = (float) editText.getTextSize();
            int size = getContext().getResources().getDimensionPixelSize(R.dimen.textsize_edittext_normal);
            float maxSize = getContext().getResources().getDimensionPixelSize(R.dimen.textsize_edittext_normalmax);
            float scale = getContext().getResources().getConfiguration().fontScale;
            // Chooses the smaller of the normal size and the max divided by fontScale: 48 px
            // normal, 54 px max and fontScale 1.5 give min(48, 36) = 36 px.
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.min(size, maxSize / scale));
        }
        super.addView(child, index, params);
    }

}
