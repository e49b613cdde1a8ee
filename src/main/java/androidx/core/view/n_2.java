package androidx.core.view;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * Helpers the shrinker merged into one class (no androidx.core code): Kotlin's listOf, the index
 * overflow failure of forEachIndexed loops, and argument/state checks.
 */
public final class n_2 {
    private n_2() {
    }

    /** A one-element list. */
    public static <T> List<T> c0(T element) {
        return CollectionsKt.listOf(element);
    }

    /** A read-only list of the elements. */
    @SafeVarargs
    public static <T> List<T> d0(T... elements) {
        return ArraysKt.asList(elements);
    }

    /** Throws IllegalArgumentException when the condition is false. */
    public static void n(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** Throws IllegalStateException when the condition is false. */
    public static void u(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    /** Fails a loop whose index has overflowed. */
    public static void y0() {
        CollectionsKt.throwIndexOverflow();
    }
}
