/*
 * Final unchecked exception type with an optional message and no extra state.
 */
package app.core2;

public final class DefaultException extends RuntimeException {
    public DefaultException() {
    }

    public DefaultException(String str) {
        super(str);
    }
}
