/*
 * Contract for holders that expose a value and whether it is initialized.
 */
package app.core2;

public interface ValueHolder {
    Object getValue();

    boolean isInitialized();
}
