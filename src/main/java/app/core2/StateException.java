/*
 * Unchecked exception created either with no arguments or from an int.
 */
package app.core2;

public class StateException extends RuntimeException {
    public StateException() {
    }

    public StateException(int i) {
    }
}
