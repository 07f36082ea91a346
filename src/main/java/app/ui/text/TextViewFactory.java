package app.ui.text;

import android.widget.TextView;

import dagger.internal.Factory;

/**
 * Static entry point that hands a TextView to TextViewBinder and returns the resulting factory.
 */
public final class TextViewFactory {
    public static final Factory<TextViewComponent> create(TextView textView) {
        return TextViewBinder.bind(textView);
    }
}
