package messages;

/**
 * A message that the emergency hub sends for the open incident ("NewMessageReceived"); the hub
 * client fills it from the event's JSON.
 */
public class IncomingMessage {

    /**
     * There is no setter: only the hub client's JSON parsing fills it, and it stays null
     * otherwise.
     */
    private String text;

    public String getText() {
        return text;
    }
}
