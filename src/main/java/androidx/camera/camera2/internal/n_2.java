package androidx.camera.camera2.internal;

import android.util.Log;

/**
 * Helpers the shrinker cut out of the app's data classes and catch blocks (no CameraX code): one
 * step of a data-class hashCode, and warning/error log lines. A null value makes a hash step throw
 * NullPointerException, as the data classes' comments say.
 */
public final class n_2 {
    private n_2() {
    }

    /** One hash step for a float field: (hash + the field's hash) * multiplier. */
    public static int b(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /** One hash step for an int field. */
    public static int c(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /** One hash step for a long field. */
    public static int d(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** One hash step for an object field, which must not be null. */
    public static int f(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** One hash step for a boolean field. */
    public static int g(boolean value, int hash, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** Appends the last part and returns the text, which must not be null. */
    public static String q(StringBuilder builder, String last, String expression) {
        builder.append(last);
        String text = builder.toString();
        checks.NullChecks.checkNotNull(text, expression);
        return text;
    }

    /** Logs prefix + message as an error under tag. */
    public static void A(String prefix, String message, String tag) {
        Log.e(tag, prefix + message);
    }

    /** Logs prefix + message as a warning under tag. */
    public static void D(String prefix, String message, String tag) {
        Log.w(tag, prefix + message);
    }
}
