/*
 * A Message subtype with no fields and a no-argument constructor.
 */
package app.message;

public class DefaultMessage extends Message {
    public DefaultMessage() { }
}
