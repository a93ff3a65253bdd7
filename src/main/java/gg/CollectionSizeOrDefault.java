package gg;

import java.util.Collection;

/** Collection steps under the name the compiled-form code uses: [o] collectionSizeOrDefault. */
public final class CollectionSizeOrDefault {
    private CollectionSizeOrDefault() {
    }

    public static int o(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
