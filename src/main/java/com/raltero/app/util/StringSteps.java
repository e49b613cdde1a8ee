package com.raltero.app.util;

/**
 * Short concatenations and string builders the shrinker cut out of the app's code: a few parts
 * joined into one text, or a builder holding the first parts for more to be appended.
 */
public final class StringSteps {
    private StringSteps() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    public static String concat(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    public static String concatInt(String first, int second) {
        return first + second;
    }

    public static String concatInt(String first, int second, String third) {
        return first + second + third;
    }

    public static String concatFloat(String first, float second, String third) {
        return first + second + third;
    }

    /** The number followed by the suffix. */
    public static String intWithSuffix(int value, String suffix) {
        return value + suffix;
    }

    /** A builder holding the parts, for more to be appended. */
    public static StringBuilder startBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static StringBuilder startBuilder(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /** A builder holding the five parts, for more to be appended. */
    public static StringBuilder startBuilder(String first, String second, String third, int fourth, String fifth) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }

    /** Appends the four parts. */
    public static void appendParts(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
