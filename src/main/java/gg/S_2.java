package gg;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * kotlin.collections map builders as the compiled-form code calls them: c emptyMap, d getValue,
 * e hashMapOf, f mapOf.
 */
public final class S_2 {
    private S_2() {
    }

    public static <K, V> Map<K, V> c() {
        return MapsKt.emptyMap();
    }

    public static <K, V> V d(Map<K, ? extends V> map, K key) {
        return MapsKt.getValue(map, key);
    }

    @SafeVarargs
    public static <K, V> HashMap<K, V> e(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.hashMapOf(pairs);
    }

    @SafeVarargs
    public static <K, V> Map<K, V> f(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
