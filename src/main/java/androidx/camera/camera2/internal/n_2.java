package androidx.camera.camera2.internal;

import android.util.Log;

/**
 * Helpers the shrinker cut out of the app's data classes and catch blocks (no CameraX code): the
 * end of a toString, and warning/error log lines.
 */
public final class n_2 {
    private n_2() {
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
