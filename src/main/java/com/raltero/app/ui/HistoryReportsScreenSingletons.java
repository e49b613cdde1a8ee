/*
 * Holds one public static final object, built once at class initialization and shared by every
 * reader.
 */
package com.raltero.app.ui;

public abstract class HistoryReportsScreenSingletons {
    public static final androidx.compose.runtime.internal.a historyReportsLambda1 = new androidx.compose.runtime.internal.a(-2063347329, ComposableSingletons$HistoryReportsScreenKt$lambda_1$1.INSTANCE, false);
}
