/*
 * Holds four static fields, each created once at class load by pairing a fixed integer with the
 * shared INSTANCE of its own lambda class, so every reader gets the same object.
 */
package com.raltero.app.ui;

public abstract class AdaptiveLayoutComposables {
    public static final androidx.compose.runtime.internal.a adaptiveLayoutContent1 = new androidx.compose.runtime.internal.a(1276919605, ComposableSingletons$AdaptiveLayoutKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a adaptiveLayoutContent2 = new androidx.compose.runtime.internal.a(2129828933, ComposableSingletons$AdaptiveLayoutKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a adaptiveLayoutContent3 = new androidx.compose.runtime.internal.a(1702995076, ComposableSingletons$AdaptiveLayoutKt$lambda_3$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a adaptiveLayoutContent4 = new androidx.compose.runtime.internal.a(-1736898011, ComposableSingletons$AdaptiveLayoutKt$lambda_4$1.INSTANCE, false);
}
