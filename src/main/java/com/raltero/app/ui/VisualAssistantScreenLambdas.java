package com.raltero.app.ui;

/**
 * Abstract and never instantiated; it only holds seven static wrappers, each built exactly once on
 * class initialization and then shared by every reader.
 */
public abstract class VisualAssistantScreenLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;
    public static final androidx.compose.runtime.internal.a lambda3;
    public static final androidx.compose.runtime.internal.a lambda4;
    public static final androidx.compose.runtime.internal.a lambda5;
    public static final androidx.compose.runtime.internal.a lambda6;
    public static final androidx.compose.runtime.internal.a lambda7;

    static {
        // Each wrapper takes the singleton INSTANCE of the lambda class with the same number, so
        // lambdaN always pairs with lambda_N$1. The integer argument differs for every field, and
        // the last argument is false throughout.
        ComposableSingletons$VisualAssistantScreenKt$lambda_1$1 lambda1Impl = ComposableSingletons$VisualAssistantScreenKt$lambda_1$1.INSTANCE;
        lambda1 = new androidx.compose.runtime.internal.a(1418881535, lambda1Impl, false);
        ComposableSingletons$VisualAssistantScreenKt$lambda_2$1 lambda2Impl = ComposableSingletons$VisualAssistantScreenKt$lambda_2$1.INSTANCE;
        lambda2 = new androidx.compose.runtime.internal.a(2120951966, lambda2Impl, false);
        ComposableSingletons$VisualAssistantScreenKt$lambda_3$1 lambda3Impl = ComposableSingletons$VisualAssistantScreenKt$lambda_3$1.INSTANCE;
        lambda3 = new androidx.compose.runtime.internal.a(149554483, lambda3Impl, false);
        ComposableSingletons$VisualAssistantScreenKt$lambda_4$1 lambda4Impl = ComposableSingletons$VisualAssistantScreenKt$lambda_4$1.INSTANCE;
        lambda4 = new androidx.compose.runtime.internal.a(-1820695316, lambda4Impl, false);
        ComposableSingletons$VisualAssistantScreenKt$lambda_5$1 lambda5Impl = ComposableSingletons$VisualAssistantScreenKt$lambda_5$1.INSTANCE;
        lambda5 = new androidx.compose.runtime.internal.a(-1388262337, lambda5Impl, false);
        ComposableSingletons$VisualAssistantScreenKt$lambda_6$1 lambda6Impl = ComposableSingletons$VisualAssistantScreenKt$lambda_6$1.INSTANCE;
        lambda6 = new androidx.compose.runtime.internal.a(-453241533, lambda6Impl, false);
        ComposableSingletons$VisualAssistantScreenKt$lambda_7$1 lambda7Impl = ComposableSingletons$VisualAssistantScreenKt$lambda_7$1.INSTANCE;
        lambda7 = new androidx.compose.runtime.internal.a(529814375, lambda7Impl, false);
    }
}
