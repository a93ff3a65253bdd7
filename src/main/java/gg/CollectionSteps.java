package gg;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * kotlin.collections steps under the name the compiled-form code uses: [D] contains, [E] take,
 * [H] toList.
 */
public final class CollectionSteps {
    private CollectionSteps() {
    }

    public static <T> boolean D(Iterable<? extends T> iterable, T element) {
        return CollectionsKt.contains(iterable, element);
    }

    public static <T> List<T> E(Iterable<? extends T> iterable, int count) {
        return CollectionsKt.take(iterable, count);
    }

    public static <T> List<T> H(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }
}
