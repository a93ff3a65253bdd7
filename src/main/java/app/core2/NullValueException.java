/*
 * Null-reference exception built empty, from an int, or with a message.
 */
package app.core2;

public class NullValueException extends NullPointerException {
    public NullValueException() {
    }

    public NullValueException(int i) {
    }

    public NullValueException(String str) {
        super(str);
    }
}
