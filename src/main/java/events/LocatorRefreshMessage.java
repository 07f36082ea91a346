package events;

import app.message.Message;

/**
 * Posted after the locator's region changed; the tab bar then refreshes the locator.
 */
public class LocatorRefreshMessage extends Message {
    /**
     * Carries no data; the type alone is the signal.
     */
    public LocatorRefreshMessage() {
    }
}
