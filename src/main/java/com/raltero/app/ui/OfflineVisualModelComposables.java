package com.raltero.app.ui;

/**
 * Holder built once at class load. offlineVisualModelContentN wraps lambda_N, so every reader of a
 * field shares one object.
 */
public abstract class OfflineVisualModelComposables {
    public static final androidx.compose.runtime.internal.a offlineVisualModelContent1 = new androidx.compose.runtime.internal.a(-104083115, ComposableSingletons$OfflineVisualModelScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a offlineVisualModelContent2 = new androidx.compose.runtime.internal.a(-1321804202, ComposableSingletons$OfflineVisualModelScreenKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a offlineVisualModelContent3 = new androidx.compose.runtime.internal.a(-631495431, ComposableSingletons$OfflineVisualModelScreenKt$lambda_3$1.INSTANCE, false);
}
