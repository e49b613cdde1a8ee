package androidx.media3.common;

import java.util.Locale;
import java.util.UUID;

/**
 * Helpers the shrinker cut out of the app's code (no media3 code): arithmetic steps, a random id,
 * a lower-cased string and string building.
 */
public final class z0_2 {
    private z0_2() {
    }

    /** (a - b) * factor + c: a point moved from b towards a by factor, plus c. */
    public static double a(double a, double b, double factor, double c) {
        return (a - b) * factor + c;
    }

    /** (value - a * b) / divisor. */
    public static double B(double a, double b, double value, double divisor) {
        return (value - a * b) / divisor;
    }

    /** A new random UUID as text. */
    public static String k(String expression) {
        String id = UUID.randomUUID().toString();
        checks.NullChecks.checkNotNull(id, expression);
        return id;
    }

    /** text lower-cased in locale. */
    public static String m(Locale locale, String localeName, String text, Locale sameLocale, String expression) {
        checks.NullChecks.checkNotNull(locale, localeName);
        String lower = text.toLowerCase(sameLocale);
        checks.NullChecks.checkNotNull(lower, expression);
        return lower;
    }

    /** A builder holding the five parts, for more to be appended. */
    public static StringBuilder n(String first, String second, String third, int fourth, String fifth) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }

    /** Appends the four parts. */
    public static void z(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
