package com.raltero.app.util;

/**
 * The end of a data class's toString, cut out by the shrinker: appends the last value (or parts)
 * and the closing text, and returns the whole text.
 */
public final class ToStringEnds {
    private ToStringEnds() {
    }

    /** Appends the last value and the closing text, and returns the whole text. */
    public static String endWithInt(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String endWithLong(StringBuilder builder, long value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String endWith(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String endWithBoolean(StringBuilder builder, boolean value, String end) {
        return builder.append(value).append(end).toString();
    }

    /** Appends the four parts and returns the text. */
    public static String endWithParts(StringBuilder builder, String first, String second, String third, String fourth) {
        StringSteps.appendParts(builder, first, second, third, fourth);
        return builder.toString();
    }
}
