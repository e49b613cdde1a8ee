/*
 * Five shared Compose runtime objects for the word grade screen, created once when the class is
 * first initialized. Each field wraps the INSTANCE singleton of the nested class with the matching
 * lambda number, plus an integer argument and a false flag.
 */
package com.raltero.app.ui;

public abstract class WordGradeComposables {
    public static final androidx.compose.runtime.internal.a lambda1 = new androidx.compose.runtime.internal.a(-1431779136, ComposableSingletons$WordGradeScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda2 = new androidx.compose.runtime.internal.a(-876850943, ComposableSingletons$WordGradeScreenKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda3 = new androidx.compose.runtime.internal.a(-1740576435, ComposableSingletons$WordGradeScreenKt$lambda_3$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda4 = new androidx.compose.runtime.internal.a(-1262758620, ComposableSingletons$WordGradeScreenKt$lambda_4$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda5 = new androidx.compose.runtime.internal.a(1657887716, ComposableSingletons$WordGradeScreenKt$lambda_5$1.INSTANCE, false);
}
