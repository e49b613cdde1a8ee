package org.apache.poi.poifs.crypt.dsig;

/**
 * String-building helper the shrinker cut out of the app's data classes (no POI code): the end of
 * a toString, appending the last field and the closing text.
 */
public final class a {
    private a() {
    }

    public static String f(StringBuilder builder, Object last, String end) {
        builder.append(last);
        builder.append(end);
        return builder.toString();
    }
}
