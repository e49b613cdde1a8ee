package androidx.compose.material3;

import java.util.Arrays;

/**
 * Helpers the shrinker cut out of the app's code (no Material 3 code): the end of a toString, a
 * formatted string, a grid-cell index, an int with a suffix.
 */
public final class b2_2 {
    private b2_2() {
    }

    /** value * scale / size + offset, in int arithmetic (a cell index in a grid). */
    public static int c(int value, int scale, int size, int offset) {
        return value * scale / size + offset;
    }

    /** The number followed by the suffix. */
    public static String g(int value, String suffix) {
        return value + suffix;
    }

    /** Appends the four parts and returns the text. */
    public static String p(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    /** String.format of the first count arguments; the result must not be null. */
    public static String q(Object[] args, int count, String format, String expression) {
        String text = String.format(format, Arrays.copyOf(args, count));
        checks.NullChecks.checkNotNull(text, expression);
        return text;
    }
}
