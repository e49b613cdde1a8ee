/*
 * Creates three shared holder objects once, in the static initializer. Each holder wraps the
 * singleton INSTANCE of one lambda class, together with a fixed integer literal and false. Callers
 * read these public static final fields, so every use gets the same three objects and none is
 * built again.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

public abstract class AdvancedExplainComposables {
    public static final a advancedExplainLambda_1;
    public static final a advancedExplainLambda_2;
    public static final a advancedExplainLambda_3;

    static {
        ComposableSingletons$AdvancedExplainScreenKt$lambda_1$1 lambda1 = ComposableSingletons$AdvancedExplainScreenKt$lambda_1$1.INSTANCE;
        advancedExplainLambda_1 = new a(1857591017, lambda1, false);
        ComposableSingletons$AdvancedExplainScreenKt$lambda_2$1 lambda2 = ComposableSingletons$AdvancedExplainScreenKt$lambda_2$1.INSTANCE;
        advancedExplainLambda_2 = new a(1623162120, lambda2, false);
        ComposableSingletons$AdvancedExplainScreenKt$lambda_3$1 lambda3 = ComposableSingletons$AdvancedExplainScreenKt$lambda_3$1.INSTANCE;
        advancedExplainLambda_3 = new a(-1477584696, lambda3, false);
    }
}
