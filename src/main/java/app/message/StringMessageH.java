/*
 * A Message carrying one public String, set from the constructor argument.
 */
package app.message;

public class StringMessageH extends Message {
    public String text;

    public StringMessageH(String message) {
        text = message;
    }
}
