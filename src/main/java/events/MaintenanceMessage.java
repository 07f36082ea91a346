package events;

import app.message.Message;

/**
 * Posted when a maintenance push message arrives; the tab bar then opens the maintenance screen.
 */
public class MaintenanceMessage extends Message {
    /**
     * Carries no data; the type alone is the signal.
     */
    public MaintenanceMessage() {
    }
}
