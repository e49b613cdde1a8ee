package com.raltero.app.ui.components;

// Cached composable lambda instance used by AppTextField.
public abstract class AppTextFieldComposableSingletons {
    /**
     * Built once at class initialization and shared by every reader.
     */
    public static final androidx.compose.runtime.internal.a appTextFieldLambda1 = new androidx.compose.runtime.internal.a(-1296909115, ComposableSingletons$AppTextFieldKt$lambda_1$1.INSTANCE, false);
}
