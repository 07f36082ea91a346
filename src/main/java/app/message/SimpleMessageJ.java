/*
 * A Message subtype with no data, distinguished only by its class.
 */
package app.message;

public class SimpleMessageJ extends Message {
    public SimpleMessageJ() {
    }
}
