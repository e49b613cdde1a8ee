package com.raltero.app.audiotuner;

/** String building cut out of the app's Markdown writers. */
public final class StringBuilderHelpers {
    private StringBuilderHelpers() {
    }

    /** Appends prefix, value and suffix to builder, in that order. */
    public static void appendWrapped(String prefix, String value, String suffix, StringBuilder builder) {
        builder.append(prefix).append(value).append(suffix);
    }
}
