/*
 * Builds four shared values once, when the class is first initialized. Each one wraps the single
 * INSTANCE of a numbered CloneTemplateScreen lambda class together with a fixed int and false, so
 * every reader gets the same object.
 */
package com.raltero.app.ui;

public abstract class CloneTemplateScreenLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;
    public static final androidx.compose.runtime.internal.a lambda3;
    public static final androidx.compose.runtime.internal.a lambda4;

    static {
        // Field lambdaN is always built from class lambda_N. Keep that pairing and its int
        // together when adding or reordering entries.
        ComposableSingletons$CloneTemplateScreenKt$lambda_1$1 lambda1Impl = ComposableSingletons$CloneTemplateScreenKt$lambda_1$1.INSTANCE;
        lambda1 = new androidx.compose.runtime.internal.a(944302504, lambda1Impl, false);
        ComposableSingletons$CloneTemplateScreenKt$lambda_2$1 lambda2Impl = ComposableSingletons$CloneTemplateScreenKt$lambda_2$1.INSTANCE;
        lambda2 = new androidx.compose.runtime.internal.a(-586994199, lambda2Impl, false);
        ComposableSingletons$CloneTemplateScreenKt$lambda_3$1 lambda3Impl = ComposableSingletons$CloneTemplateScreenKt$lambda_3$1.INSTANCE;
        lambda3 = new androidx.compose.runtime.internal.a(1024846674, lambda3Impl, false);
        ComposableSingletons$CloneTemplateScreenKt$lambda_4$1 lambda4Impl = ComposableSingletons$CloneTemplateScreenKt$lambda_4$1.INSTANCE;
        lambda4 = new androidx.compose.runtime.internal.a(-1611450352, lambda4Impl, false);
    }
}
