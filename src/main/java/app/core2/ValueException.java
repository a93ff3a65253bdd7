/*
 * Final unchecked exception with a no-argument and an int constructor.
 */
package app.core2;

public final class ValueException extends RuntimeException {

    public ValueException() {
    }

    public ValueException(int i) {
    }
}
