/*
 * Text field that turns a Back key release during text entry into hiding the keyboard, dropping
 * focus and notifying an optional listener.
 */
package com.jalmetix.zachranka.core.helpers.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.textfield.TextInputEditText;

public class BaseEditText extends TextInputEditText {

    public interface KeyboardHideListener{
        void onKeyboardHidden();
    }

    private KeyboardHideListener keyboardHideListener;

    public BaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release of Back is handled while focused; the press, other keys and an
        // unfocused field fall through to normal handling by returning false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (isFocused()){
                // Our custom handling of hiding the keyboard
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindowToken(), 0);
                }
                clearFocus();

                if (keyboardHideListener != null) {
                    keyboardHideListener.onKeyboardHidden();
                }

                // Returning true consumes the event, so the system's own Back handling does not
                // also run.
                return true;
            }
        }
        return false;
    }

    public void setOnKeyboardListener (KeyboardHideListener listener) {
        keyboardHideListener = listener;
    }
}
