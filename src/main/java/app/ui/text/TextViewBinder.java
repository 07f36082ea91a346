package app.ui.text;

import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import io.reactivex.rxjava3.core.Observable;

import textevents.TextChangeEvent;

/**
 * The text changes of a text view as a stream. On subscription it first emits the current text,
 * then one event after every change; disposing the stream removes the text watcher. Subscribe on
 * the main thread.
 */
public final class TextViewBinder {

    private TextViewBinder() {
    }

    public static Observable<TextChangeEvent> bind(TextView textView) {
        return Observable.create(emitter -> {
            // Checked at subscription, not in bind(); subscribing from another thread fails the
            // stream rather than throwing.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                emitter.onError(new IllegalStateException("Expected to be called on the main thread"));
                return;
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Guards against emitting after disposal, before the watcher is removed.
                    if (!emitter.isDisposed()) {
                        emitter.onNext(new TextChangeEvent(textView, s));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            // Disposing the stream removes the watcher, so the text view no longer holds a
            // reference to the emitter.
            emitter.setCancellable(() -> textView.removeTextChangedListener(watcher));
            emitter.onNext(new TextChangeEvent(textView, textView.getText()));
            textView.addTextChangedListener(watcher);
        });
    }
}
