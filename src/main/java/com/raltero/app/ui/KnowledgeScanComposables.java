/*
 * Holds five shared constants for the knowledge scan screen. Each is built once at class
 * initialization from an int key, the INSTANCE of
 * ComposableSingletons$KnowledgeScanScreenKt$lambda_N$1 and false, and the number in the field
 * name matches N.
 */
package com.raltero.app.ui;

public abstract class KnowledgeScanComposables {
    public static final androidx.compose.runtime.internal.a knowledgeScanLambda1 = new androidx.compose.runtime.internal.a(-15794500, ComposableSingletons$KnowledgeScanScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a knowledgeScanLambda2 = new androidx.compose.runtime.internal.a(312400731, ComposableSingletons$KnowledgeScanScreenKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a knowledgeScanLambda3 = new androidx.compose.runtime.internal.a(-451329931, ComposableSingletons$KnowledgeScanScreenKt$lambda_3$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a knowledgeScanLambda4 = new androidx.compose.runtime.internal.a(-1167632144, ComposableSingletons$KnowledgeScanScreenKt$lambda_4$1.INSTANCE, false);
    /**
     * Every one of the five keys is distinct, and all five entries pass false as the third
     * argument.
     */
    public static final androidx.compose.runtime.internal.a knowledgeScanLambda5 = new androidx.compose.runtime.internal.a(-558239244, ComposableSingletons$KnowledgeScanScreenKt$lambda_5$1.INSTANCE, false);
}
