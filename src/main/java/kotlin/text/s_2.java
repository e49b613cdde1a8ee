package kotlin.text;

import java.util.List;

/**
 * Shrunk names of Kotlin string functions that the app's Java code calls: contains, indexOf,
 * lastIndexOf, lines, removePrefix, split, trim. The int after the arguments of O0 and S0 marks
 * the defaulted ones (start index and ignoreCase), which take their defaults.
 */
public final class s_2 {
    private s_2() {
    }

    public static boolean I0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static int O0(CharSequence text, char c, int startIndex, boolean ignoreCase, int defaults) {
        return StringsKt.indexOf(text, c, (defaults & 2) != 0 ? 0 : startIndex, (defaults & 4) != 0 ? false : ignoreCase);
    }

    public static int S0(CharSequence text, String value, int defaults) {
        return StringsKt.lastIndexOf(text, value, StringsKt.getLastIndex(text), false);
    }

    public static List<String> U0(CharSequence text) {
        return StringsKt.lines(text);
    }

    public static String Y0(CharSequence prefix, String text) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static List<String> e1(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static CharSequence m1(CharSequence text) {
        return StringsKt.trim(text);
    }
}
