package ai.onnxruntime;

import android.util.Log;

/**
 * String-building and log helpers the shrinker cut out of the app's code (no onnxruntime code):
 * the end of a data class's toString, short concatenations, and log lines.
 */
public final class a {
    private a() {
    }

    public static String B(String first, String second) {
        return first + second;
    }

    public static String e(String first, int second) {
        return first + second;
    }

    public static String f(String first, int second, String third) {
        return first + second + third;
    }

    public static String i(String first, String second) {
        return first + second;
    }

    public static String j(String first, String second, String third) {
        return first + second + third;
    }

    public static String k(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    public static String l(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /** Appends the last value and the closing text, and returns the whole text. */
    public static String n(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String o(StringBuilder builder, long value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String q(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String r(StringBuilder builder, boolean value, String end) {
        return builder.append(value).append(end).toString();
    }

    /** A builder holding the parts, for more to be appended. */
    public static StringBuilder u(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static StringBuilder v(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /** Logs prefix + message under tag as information. */
    public static void y(String prefix, String message, String tag) {
        Log.i(tag, prefix + message);
    }

    /** Logs prefix + message under tag as an error with its throwable. */
    public static void z(String prefix, String message, String tag, Throwable error) {
        Log.e(tag, prefix + message, error);
    }
}
