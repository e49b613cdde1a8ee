/*
 * Holds two static final fields, each built once at class load from a fixed integer and a shared
 * lambda INSTANCE.
 */
package com.raltero.app.ui;

public abstract class DiagnosisSummaryComposables {
    public static final androidx.compose.runtime.internal.a diagnosisSummaryContent1 = new androidx.compose.runtime.internal.a(-1205711086, ComposableSingletons$DiagnosisSummaryScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a diagnosisSummaryContent2 = new androidx.compose.runtime.internal.a(-495662317, ComposableSingletons$DiagnosisSummaryScreenKt$lambda_2$1.INSTANCE, false);
}
