/*
 * Holds two static instances created once when the class loads, each built from a fixed integer
 * key, a lambda singleton instance and false.
 */
package com.raltero.app;

public abstract class MainActivityComposables {
    public static final androidx.compose.runtime.internal.a mainLambda1 = new androidx.compose.runtime.internal.a(-1841719904, ComposableSingletons$MainActivityKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a mainLambda2 = new androidx.compose.runtime.internal.a(-1631341925, ComposableSingletons$MainActivityKt$lambda_2$1.INSTANCE, false);
}
