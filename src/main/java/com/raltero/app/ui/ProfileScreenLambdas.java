/*
 * Creates three public static final fields, one for each of
 * ComposableSingletons$ProfileScreenKt$lambda_1$1 to lambda_3$1. Each field holds a new
 * androidx.compose.runtime.internal.a built once, when this abstract holder class is first used.
 */
package com.raltero.app.ui;

/** Holds the composable lambda singletons of the profile screen. */
public abstract class ProfileScreenLambdas {
    public static final androidx.compose.runtime.internal.a profileScreenLambda1;
    public static final androidx.compose.runtime.internal.a profileScreenLambda2;
    public static final androidx.compose.runtime.internal.a profileScreenLambda3;

    static {
        // Reading INSTANCE initializes lambda_1$1 if it is not initialized yet. The three entries
        // run in order from 1 to 3.
        ComposableSingletons$ProfileScreenKt$lambda_1$1 lambda1 = ComposableSingletons$ProfileScreenKt$lambda_1$1.INSTANCE;
        profileScreenLambda1 = new androidx.compose.runtime.internal.a(-598721450, lambda1, false);
        ComposableSingletons$ProfileScreenKt$lambda_2$1 lambda2 = ComposableSingletons$ProfileScreenKt$lambda_2$1.INSTANCE;
        profileScreenLambda2 = new androidx.compose.runtime.internal.a(968689810, lambda2, false);
        ComposableSingletons$ProfileScreenKt$lambda_3$1 lambda3 = ComposableSingletons$ProfileScreenKt$lambda_3$1.INSTANCE;
        profileScreenLambda3 = new androidx.compose.runtime.internal.a(1534454830, lambda3, false);
    }
}
