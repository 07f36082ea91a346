package app.message;

/**
 * Base of the messages that are posted on the event bus.
 */
public abstract class Message {
}
