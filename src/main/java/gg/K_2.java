package gg;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * The shared empty, read-only list (Kotlin's emptyList()) under the name the compiled-form code
 * uses; [a] is the one instance.
 */
public final class K_2 extends AbstractList<Object> implements RandomAccess, Serializable {
    public static final K_2 a = new K_2();

    private K_2() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
