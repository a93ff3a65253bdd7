/*
 * Wraps one fixed value in a serializable holder whose getter and string form both read the same
 * field; toString prints "null" for a null value.
 */
package app.core2;

import java.io.Serializable;

public final class ValueBox implements ValueHolder, Serializable {
    public final Object value;

    public ValueBox(Object obj) {
        this.value = obj;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final boolean isInitialized() {
        throw null;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
