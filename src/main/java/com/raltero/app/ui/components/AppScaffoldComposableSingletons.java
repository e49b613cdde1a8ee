/*
 * Holds four static final objects, each built once during class initialization from an integer,
 * the INSTANCE of its own lambda class and false. Because the fields are final, every read of one
 * returns that same object rather than a new one.
 */
package com.raltero.app.ui.components;

// Cached composable lambda instances used by AppScaffold.
public abstract class AppScaffoldComposableSingletons {
    public static final androidx.compose.runtime.internal.a appScaffoldLambda1 = new androidx.compose.runtime.internal.a(-2137557003, ComposableSingletons$AppScaffoldKt$lambda_1$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a appScaffoldLambda2 = new androidx.compose.runtime.internal.a(147753912, ComposableSingletons$AppScaffoldKt$lambda_2$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a appScaffoldLambda3 = new androidx.compose.runtime.internal.a(856742296, ComposableSingletons$AppScaffoldKt$lambda_3$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a appScaffoldLambda4 = new androidx.compose.runtime.internal.a(-608730376, ComposableSingletons$AppScaffoldKt$lambda_4$1.INSTANCE, false);
}
