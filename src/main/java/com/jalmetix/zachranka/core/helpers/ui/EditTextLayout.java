/*
 * Wraps a label, an input field and a Material TextInputLayout into one view whose end icon works
 * as a clear button. The constructor inflates the layout and copies XML attributes into fields.
 * bindViews, reached from onFinishInflate or onAttachedToWindow, binds the child views once, then
 * applies those fields and subscribes to text changes. Focus and text events go first to the
 * caller's listeners and then to refreshEndIcon, which uses clearButtonMode, the text and focus to
 * decide whether the icon shows. onDetachedFromWindow disposes the subscription and unbinds, so
 * the next attach binds and sets up again.
 */
package com.jalmetix.zachranka.core.helpers.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.rxjava3.disposables.Disposable;
import reactive.ObservableHelper;
import errors.ErrorReporter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.styleable.StyleableAttrs;
import textevents.TextChangeEvent;
import app.ui.text.TextViewFactory;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import hu.mentok.eletmento.R;

public class EditTextLayout extends RelativeLayout {

    public interface EndIconClickListener {
        /**
         * defaultActionIsAllowed receives clearTextOnEndIconClick, so when it is true the field
         * was emptied just before this call.
         */
        void onEndIconClick(TextInputLayout textInputLayout, boolean defaultActionIsAllowed);
    }

    public interface FocusChangeListener {
        /**
         * Reports focus changes of the inner edit text, not of this layout itself.
         */
        void onFocusChanged(TextInputLayout textInputLayout, boolean hasFocus);
    }

    public interface TextChangedListener {
        /**
         * No text is passed; read it from the layout. Not called for the first item the text
         * observable emits.
         */
        void onTextChanged(TextInputLayout textInputLayout);
    }

    // 0: never show the clear button, 1: show it while there is text, 2: show it only while focused with text
    private int clearButtonMode = 0;
    /**
     * Caller callbacks may each be null, and every call site checks for that before calling.
     */
    private EndIconClickListener endIconClickListener;
    private FocusChangeListener focusChangeListener;
    private TextChangedListener textChangedListener;
    private int inputType = InputType.TYPE_CLASS_TEXT;
    /**
     * When true, the end icon clears the text and its visibility follows clearButtonMode; when
     * false, the icon is shown whenever clearIconDrawable is set.
     */
    private boolean clearTextOnEndIconClick = true;
    /**
     * Holds the text-change subscription made in setUpViews; it is disposed and cleared on detach.
     */
    private Disposable focusSubscription;
    /**
     * Loaded only when XML attributes are present; with clearing off, a null value hides the end
     * icon.
     */
    private Drawable clearIconDrawable = null;
    private int clearIconDescriptionResId = R.string.general_accessibilitybuttontextfieldclear;
    /**
     * Zero means no start icon is applied.
     */
    private int startIconResId;
    private String labelText;

    /**
     * The three bound views stay null from construction until bindViews runs, and again after
     * detach, so code that touches them must run in between.
     */
    @BindView(R.id.edittext_edittextlayout)
    public BaseEditText editText;

    @BindView(R.id.textview_edittextlayout_edittextlabel)
    public TextView editTextLabel;

    @BindView(R.id.textinputlayout_edittextlayout)
    public BaseTextInputLayout textInputLayout;

    private Unbinder unbinder;

    public EditTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        // Inflating before binding puts the child views under this layout, where ButterKnife looks
        // for them later.
        inflate(context, R.layout.layout_edittext, this);

        if (attrs != null) {
            // Attribute indexes: 0 input type, 1 clear button mode, 2 label text, 3 start icon; a
            // missing value falls back to the current field value or to zero.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.editTextLayoutAttrs, 0, 0);
            try {
                labelText = typedArray.getString(2);
                clearButtonMode = typedArray.getInt(1, clearButtonMode);
                inputType = typedArray.getInt(0, inputType);
                startIconResId = typedArray.getResourceId(3, 0);

                clearIconDrawable = getContext().getDrawable(R.drawable.general_edittextclear);
            } finally {
                // Recycled in finally so the TypedArray is released even if a read throws.
                typedArray.recycle();
            }
        }
    }

    private void onFocusChanged(View v, boolean hasFocus) {
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChanged(textInputLayout, hasFocus);
        }

        /* refresh the end icon once more on the next loop cycle */
        Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        // The handler uses the calling thread's looper, or the main looper if that thread has
        // none. Even with a zero delay, the refresh is queued behind the focus change being
        // dispatched now.
        handler.postDelayed(() -> {
            this.refreshEndIcon();
        }, 0);
    }

    /**
     * Receives each text change from the subscription in setUpViews on the main thread; the
     * caller's listener runs before the icon is refreshed.
     */
    private void onTextChanged(TextChangeEvent event) throws Throwable {
        if (textChangedListener != null) {
            textChangedListener.onTextChanged(textInputLayout);
        }

        refreshEndIcon();
    }

    private void onEndIconClick(View view) {
        // The text is cleared before the listener is called, so the listener sees an empty field.
        if (clearTextOnEndIconClick) {
            editText.setText("");
        }

        if (endIconClickListener != null) {
            endIconClickListener.onEndIconClick(textInputLayout, clearTextOnEndIconClick);
        }
    }

    private void setUpViews() {
        // Applies the attribute values saved by initViews, which could not reach the child views
        // before they were bound.
        editTextLabel.setText(labelText);

        editText.setInputType(inputType);
        // Focus comes from the inner edit text; onFocusChanged forwards it and schedules an icon
        // refresh.
        editText.setOnFocusChangeListener(this::onFocusChanged);

        if (startIconResId != 0) {
            textInputLayout.setStartIconDrawable(startIconResId);
            // A null tint list shows the start icon in its own colours, without a tint.
            textInputLayout.setStartIconTintList(null);

            // The icon buttons are found by the Material library's ids; if a lookup returns null,
            // that button's width is left as is.
            CheckableImageButton startIconImageButton = textInputLayout.findViewById(R.id.text_input_start_icon);
            if (startIconImageButton != null) {
                startIconImageButton.setMinimumWidth(getContext().getResources().getDimensionPixelSize(R.dimen.widthmin_edittextlayout_icon));
            }
        }

        CheckableImageButton endIconImageButton = textInputLayout.findViewById(R.id.text_input_end_icon);
        if (endIconImageButton != null) {
            endIconImageButton.setMinimumWidth(getContext().getResources().getDimensionPixelSize(R.dimen.widthmin_edittextlayout_icon));
        }

        // skip(1) drops the first emitted item so the listener is not called for it; observeOn
        // moves onTextChanged to the main thread, where views may be changed.
        focusSubscription = ObservableHelper.toObservable(TextViewFactory.create(editText))
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTextChanged);

        // Sets the icon state once at setup, before any text change arrives.
        refreshEndIcon();
    }

    private void updateClearButton() {
        // Example for mode 2: with text "abc" and the field unfocused the icon is hidden, and
        // focusing the field shows it. Values other than 0, 1 and 2 match no case and leave the
        // icon unchanged.
        switch (clearButtonMode) {
            case 0: {
                applyEndIcon(false);
                break;
            }
            case 2: {
                boolean applyEndIcon = false;
                // The layout's hasFocus() also counts descendants, so it is true while the inner
                // edit text holds focus.
                if (hasFocus()) {
                    if (editText != null && editText.getText() != null) {
                        applyEndIcon = !editText.getText().toString().isEmpty();
                    }
                }

                applyEndIcon(applyEndIcon);
                break;
            }
            case 1: {
                boolean applyEndIcon = false;
                if (editText != null && editText.getText() != null) {
                    applyEndIcon = !editText.getText().toString().isEmpty();
                }

                applyEndIcon(applyEndIcon);
                break;
            }
        }
    }

    private void applyEndIcon(boolean show) {
        if (textInputLayout != null) {
            if (show) {
                // Switching to END_ICON_NONE first makes the next call a real mode change even if
                // the custom icon is already shown; the drawable, description and click handler
                // are then set on it.
                textInputLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);

                textInputLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
                textInputLayout.setEndIconDrawable(clearIconDrawable);
                textInputLayout.setEndIconContentDescription(clearIconDescriptionResId);
                textInputLayout.setEndIconOnClickListener(this::onEndIconClick);
            } else {
                textInputLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);
            }
        }
    }

    /**
     * The unbinder guard makes the calls from onFinishInflate and onAttachedToWindow bind and set
     * up only once; detach clears it, so a later attach runs setup again.
     */
    public void bindViews() {
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);

            setUpViews();
        }
    }

    public void refreshEndIcon() {
        if (clearTextOnEndIconClick) {
            updateClearButton();
        } else {
            applyEndIcon(clearIconDrawable != null);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        bindViews();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Disposing stops onTextChanged from running against views that unbind is about to null.
        if (focusSubscription != null && !focusSubscription.isDisposed()) {
            focusSubscription.dispose();
            focusSubscription = null;
        }

        if (unbinder != null) {
            // If unbind throws, the error goes to ErrorReporter and unbinder is not cleared.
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

    public void setClearButtonMode(int clearButtonMode) {
        // Applies the new mode at once when it differs; an equal value does nothing.
        if (this.clearButtonMode != clearButtonMode) {
            this.clearButtonMode = clearButtonMode;

            updateClearButton();
        }
    }

    public void setOnEndIconClickListener(EndIconClickListener endIconClickListener) {
        this.endIconClickListener = endIconClickListener;
    }

    /**
     * Overloads View.setOnFocusChangeListener with this class's own listener type, which is fed by
     * the inner edit text.
     */
    public void setOnFocusChangeListener(FocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    public void setOnTextChangedListener(TextChangedListener textChangedListener) {
        this.textChangedListener = textChangedListener;
    }
}
