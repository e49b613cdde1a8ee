/*
 * Holds one shared wrapper, built from the UiState lambda_1 singleton when the class initializes.
 */
package com.raltero.app.ui;

public abstract class UiStateComposables {

    public static final androidx.compose.runtime.internal.a lambda1 = new androidx.compose.runtime.internal.a(400253544, ComposableSingletons$UiStateKt$lambda_1$1.INSTANCE, false);
}
