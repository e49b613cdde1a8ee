/*
 * Creates eight holder objects in one static block. Each holder pairs the singleton INSTANCE of a
 * numbered lambda class with its own integer literal and the value false. The holders are
 * published as public static final fields. Every reader shares the same eight objects for as long
 * as the class stays loaded.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

public abstract class ExamPaperComposables {
    public static final a examPaperLambda_1;
    public static final a examPaperLambda_2;
    public static final a examPaperLambda_3;
    public static final a examPaperLambda_4;
    public static final a examPaperLambda_5;
    public static final a examPaperLambda_6;
    public static final a examPaperLambda_7;
    public static final a examPaperLambda_8;

    static {
        // The assignments run top to bottom inside class initialization, so all eight fields are
        // set before any outside code can read them.
        ComposableSingletons$ExamPaperScreenKt$lambda_1$1 lambda1 = ComposableSingletons$ExamPaperScreenKt$lambda_1$1.INSTANCE;
        // Each lambda class is reached only through its INSTANCE, so this holder wraps that
        // class's single object rather than a fresh copy.
        examPaperLambda_1 = new a(1957563749, lambda1, false);
        ComposableSingletons$ExamPaperScreenKt$lambda_2$1 lambda2 = ComposableSingletons$ExamPaperScreenKt$lambda_2$1.INSTANCE;
        examPaperLambda_2 = new a(-1711339354, lambda2, false);
        ComposableSingletons$ExamPaperScreenKt$lambda_3$1 lambda3 = ComposableSingletons$ExamPaperScreenKt$lambda_3$1.INSTANCE;
        examPaperLambda_3 = new a(-1405895577, lambda3, false);
        ComposableSingletons$ExamPaperScreenKt$lambda_4$1 lambda4 = ComposableSingletons$ExamPaperScreenKt$lambda_4$1.INSTANCE;
        examPaperLambda_4 = new a(-27916247, lambda4, false);
        ComposableSingletons$ExamPaperScreenKt$lambda_5$1 lambda5 = ComposableSingletons$ExamPaperScreenKt$lambda_5$1.INSTANCE;
        examPaperLambda_5 = new a(-1768502410, lambda5, false);
        ComposableSingletons$ExamPaperScreenKt$lambda_6$1 lambda6 = ComposableSingletons$ExamPaperScreenKt$lambda_6$1.INSTANCE;
        examPaperLambda_6 = new a(-421894455, lambda6, false);
        ComposableSingletons$ExamPaperScreenKt$lambda_7$1 lambda7 = ComposableSingletons$ExamPaperScreenKt$lambda_7$1.INSTANCE;
        examPaperLambda_7 = new a(1378659642, lambda7, false);
        ComposableSingletons$ExamPaperScreenKt$lambda_8$1 lambda8 = ComposableSingletons$ExamPaperScreenKt$lambda_8$1.INSTANCE;
        // This is the last assignment. After it, every final field in the class holds a non-null
        // holder.
        examPaperLambda_8 = new a(-454600473, lambda8, false);
    }
}
