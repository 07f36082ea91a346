/*
 * A Message that carries one public, mutable boolean flag set at construction.
 */
package app.message;

public class BooleanMessage extends Message {
    public boolean flag;

    public BooleanMessage(boolean b) {
        flag = b;
    }
}
