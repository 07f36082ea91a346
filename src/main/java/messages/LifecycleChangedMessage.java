package messages;

import app.message.Message;

/**
 * Posted when the app comes to the foreground or leaves it.
 */
public class LifecycleChangedMessage extends Message {
    /**
     * Carries no data; the event itself is the whole signal.
     */
    public LifecycleChangedMessage() {
    }
}
