package b7;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyboardArrowUpKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import checks.NullChecks;
import java.io.Closeable;
import org.apache.commons.math3.util.MathArrays;

/**
 * Helpers the shrinker merged into one class: Kotlin-style null checks and comparisons, closing a
 * resource after use, the order check of the spline code, and the up-arrow icon.
 */
public final class a {
    private a() {
    }

    /** The up-arrow icon ("上移", and "收起" of an expanded section). */
    public static ImageVector G() {
        return KeyboardArrowUpKt.getKeyboardArrowUp(Icons.Filled.INSTANCE);
    }

    /** Null-safe equals. */
    public static boolean g(Object first, Object second) {
        return NullChecks.areEqual(first, second);
    }

    /** Throws NullPointerException when value is null. */
    public static void l(Object value) {
        NullChecks.checkNotNull(value);
    }

    /** Throws NullPointerException when the value of the named call is null. */
    public static void n(Object value, String expression) {
        NullChecks.checkNotNull(value, expression);
    }

    /** Throws NullPointerException naming the parameter when it is null. */
    public static void o(Object value, String paramName) {
        NullChecks.checkNotNullParameter(value, paramName);
    }

    /** Throws NonMonotonicSequenceException when values are not ordered in the given direction. */
    public static void p(double[] values, MathArrays.OrderDirection direction, boolean strict) {
        MathArrays.checkOrder(values, direction, strict);
    }

    public static void q(Closeable closeable, Throwable cause) {
        NullChecks.closeFinally(closeable, cause);
    }

    /** Compares two values, null first. */
    @SuppressWarnings("rawtypes")
    public static int t(Comparable first, Comparable second) {
        return NullChecks.compareValues(first, second);
    }
}
