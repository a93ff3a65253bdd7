package gg;

import java.util.Collection;

/** Collection steps under the name the compiled-form code uses: [o] collectionSizeOrDefault. */
public final class A_2 {
    private A_2() {
    }

    public static int o(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
