package app.ui.text;

import android.widget.TextView;

import io.reactivex.rxjava3.core.Observable;

import textevents.TextChangeEvent;

/**
 * Static entry point that hands a TextView to TextViewBinder and returns the resulting text-change stream.
 */
public final class TextViewFactory {
    public static final Observable<TextChangeEvent> create(TextView textView) {
        return TextViewBinder.bind(textView);
    }
}
