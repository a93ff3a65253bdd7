/*
 * Unchecked cast error type, created bare or with a message string.
 */
package app.core2;

public class CastException extends ClassCastException {
    public CastException() {
    }

    public CastException(String str) {
        super(str);
    }
}
