/*
 * A Message carrying one public String, set from the constructor argument.
 */
package app.message;

public class StringMessageK extends Message {
    public String text;

    public StringMessageK(String message) {
        text = message;
    }
}
