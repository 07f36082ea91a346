package events;

import app.message.Message;

/**
 * Asks the running location service to stop.
 */
public class StopLocationServiceEvent extends Message {
    /**
     * Carries no data; the type alone is the signal.
     */
    public StopLocationServiceEvent() {
    }
}
