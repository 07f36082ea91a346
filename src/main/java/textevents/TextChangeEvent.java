package textevents;

import android.widget.TextView;

/**
 * One change of a text view's text: the view and its text after the change.
 */
public final class TextChangeEvent {

    private final TextView view;
    private final CharSequence text;

    public TextChangeEvent(TextView view, CharSequence text) {
        this.view = view;
        this.text = text;
    }

    public TextView view() {
        return view;
    }

    public CharSequence text() {
        return text;
    }

    @Override
    public String toString() {
        // The view is left out, so logging an event does not print the whole view.
        return "TextChangeEvent{text=" + text + "}";
    }
}
