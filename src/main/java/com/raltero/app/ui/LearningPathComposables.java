/*
 * Three shared Compose runtime objects for the learning path screen, each built once at class
 * initialization from a nested singleton INSTANCE, an integer argument and a false flag.
 */
package com.raltero.app.ui;

public abstract class LearningPathComposables {
    public static final androidx.compose.runtime.internal.a lambda1 = new androidx.compose.runtime.internal.a(1283727259, ComposableSingletons$LearningPathScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda2 = new androidx.compose.runtime.internal.a(1617028636, ComposableSingletons$LearningPathScreenKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda3 = new androidx.compose.runtime.internal.a(-140329340, ComposableSingletons$LearningPathScreenKt$lambda_3$1.INSTANCE, false);
}
