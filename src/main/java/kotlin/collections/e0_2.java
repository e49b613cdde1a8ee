package kotlin.collections;

import java.util.Map;
import kotlin.Pair;

/** Shrunk names of Kotlin map functions that the app's code calls: emptyMap, mapOf, toMap. */
public final class e0_2 {
    private e0_2() {
    }

    public static <K, V> Map<K, V> g1() {
        return MapsKt.emptyMap();
    }

    @SafeVarargs
    public static <K, V> Map<K, V> j1(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** A read-only copy that later changes to map don't show through. */
    public static <K, V> Map<K, V> q1(Map<? extends K, ? extends V> map) {
        return MapsKt.toMap(map);
    }
}
