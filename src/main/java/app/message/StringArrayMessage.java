/*
 * A Message carrying a String array, stored as passed without a copy.
 */
package app.message;

public class StringArrayMessage extends Message {
    public String[] values;

    public StringArrayMessage(String[] values) {
        this.values = values;
    }
}
