/*
 * Four shared Compose runtime objects for the promotion center screen, created once when the class
 * initializes. lambdaN wraps the INSTANCE of the nested class ending in lambda_N, with its own
 * integer argument and false.
 */
package com.raltero.app.ui;

public abstract class PromotionCenterComposables {
    public static final androidx.compose.runtime.internal.a lambda1 = new androidx.compose.runtime.internal.a(1619096211, ComposableSingletons$PromotionCenterScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda2 = new androidx.compose.runtime.internal.a(564926228, ComposableSingletons$PromotionCenterScreenKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda3 = new androidx.compose.runtime.internal.a(-1405108896, ComposableSingletons$PromotionCenterScreenKt$lambda_3$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda4 = new androidx.compose.runtime.internal.a(399176349, ComposableSingletons$PromotionCenterScreenKt$lambda_4$1.INSTANCE, false);
}
