/*
 * Holds three static instances, each built once at class load from a fixed integer key, the
 * INSTANCE of one ComposableSingletons$UpdateDialogKt lambda class, and false.
 */
package com.raltero.app.update;

public abstract class UpdateDialogLambdas {
    public static final androidx.compose.runtime.internal.a lambda1 = new androidx.compose.runtime.internal.a(1819629284, ComposableSingletons$UpdateDialogKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda2 = new androidx.compose.runtime.internal.a(534170587, ComposableSingletons$UpdateDialogKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda3 = new androidx.compose.runtime.internal.a(1863018132, ComposableSingletons$UpdateDialogKt$lambda_3$1.INSTANCE, false);
}
