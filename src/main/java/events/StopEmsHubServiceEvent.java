package events;

import app.message.Message;

/**
 * Asks the running emergency hub service to stop.
 */
public class StopEmsHubServiceEvent extends Message {
    /**
     * Carries no data; the type alone is the signal.
     */
    public StopEmsHubServiceEvent() {
    }
}
