package com.raltero.app.util;

import android.util.Log;

/** Log lines the shrinker cut out of the app's catch blocks: prefix + message logged under tag. */
public final class LogLines {
    private LogLines() {
    }

    /** Logs prefix + message under tag as information. */
    public static void info(String prefix, String message, String tag) {
        Log.i(tag, prefix + message);
    }

    /** Logs prefix + message under tag as an error with its throwable. */
    public static void error(String prefix, String message, String tag, Throwable error) {
        Log.e(tag, prefix + message, error);
    }

    /** Logs prefix + message as an error under tag. */
    public static void error(String prefix, String message, String tag) {
        Log.e(tag, prefix + message);
    }

    /** Logs prefix + message as a warning under tag. */
    public static void warn(String prefix, String message, String tag) {
        Log.w(tag, prefix + message);
    }
}
