/*
 * Holds seven ready-made wrappers for the HotwordQuickAdd lambdas, all created when the class is
 * first initialized. Each wrapper combines one numbered lambda class's shared INSTANCE with its
 * own int constant and false, so every reader of a field such as lambda3 gets the same object.
 */
package com.raltero.app.ui;

/**
 * The class is abstract and has only static members, so it is never instantiated; it only carries
 * the fields below.
 */
public abstract class HotwordQuickAddLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;
    public static final androidx.compose.runtime.internal.a lambda3;
    public static final androidx.compose.runtime.internal.a lambda4;
    public static final androidx.compose.runtime.internal.a lambda5;
    public static final androidx.compose.runtime.internal.a lambda6;
    public static final androidx.compose.runtime.internal.a lambda7;

    static {
        // Assignments run top to bottom in the static initializer. If reading any INSTANCE throws,
        // the class fails to initialize and none of the seven fields can be used.
        ComposableSingletons$HotwordQuickAddKt$lambda_1$1 lambda1Impl = ComposableSingletons$HotwordQuickAddKt$lambda_1$1.INSTANCE;
        lambda1 = new androidx.compose.runtime.internal.a(1178820647, lambda1Impl, false);
        ComposableSingletons$HotwordQuickAddKt$lambda_2$1 lambda2Impl = ComposableSingletons$HotwordQuickAddKt$lambda_2$1.INSTANCE;
        lambda2 = new androidx.compose.runtime.internal.a(-1187214423, lambda2Impl, false);
        ComposableSingletons$HotwordQuickAddKt$lambda_3$1 lambda3Impl = ComposableSingletons$HotwordQuickAddKt$lambda_3$1.INSTANCE;
        lambda3 = new androidx.compose.runtime.internal.a(-138754834, lambda3Impl, false);
        ComposableSingletons$HotwordQuickAddKt$lambda_4$1 lambda4Impl = ComposableSingletons$HotwordQuickAddKt$lambda_4$1.INSTANCE;
        lambda4 = new androidx.compose.runtime.internal.a(1911618879, lambda4Impl, false);
        ComposableSingletons$HotwordQuickAddKt$lambda_5$1 lambda5Impl = ComposableSingletons$HotwordQuickAddKt$lambda_5$1.INSTANCE;
        lambda5 = new androidx.compose.runtime.internal.a(-545658884, lambda5Impl, false);
        ComposableSingletons$HotwordQuickAddKt$lambda_6$1 lambda6Impl = ComposableSingletons$HotwordQuickAddKt$lambda_6$1.INSTANCE;
        lambda6 = new androidx.compose.runtime.internal.a(1712506035, lambda6Impl, false);
        ComposableSingletons$HotwordQuickAddKt$lambda_7$1 lambda7Impl = ComposableSingletons$HotwordQuickAddKt$lambda_7$1.INSTANCE;
        lambda7 = new androidx.compose.runtime.internal.a(-759709011, lambda7Impl, false);
    }
}
