package com.raltero.app.util;

import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;

/**
 * Text from a library call whose result must not be null, checked as the Kotlin code did; the
 * expression names the call in the failure message.
 */
public final class CheckedText {
    private CheckedText() {
    }

    /** Appends the last part and returns the text, which must not be null. */
    public static String appendAndBuild(StringBuilder builder, String last, String expression) {
        builder.append(last);
        String text = builder.toString();
        checks.NullChecks.checkNotNull(text, expression);
        return text;
    }

    /** String.format of the first count arguments; the result must not be null. */
    public static String format(Object[] args, int count, String format, String expression) {
        String text = String.format(format, Arrays.copyOf(args, count));
        checks.NullChecks.checkNotNull(text, expression);
        return text;
    }

    /** text lower-cased in locale. */
    public static String lowerCase(Locale locale, String localeName, String text, Locale sameLocale, String expression) {
        checks.NullChecks.checkNotNull(locale, localeName);
        String lower = text.toLowerCase(sameLocale);
        checks.NullChecks.checkNotNull(lower, expression);
        return lower;
    }

    /** A new random UUID as text. */
    public static String randomUuid(String expression) {
        String id = UUID.randomUUID().toString();
        checks.NullChecks.checkNotNull(id, expression);
        return id;
    }
}
