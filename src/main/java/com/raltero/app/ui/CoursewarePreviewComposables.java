/*
 * Holds three static singletons, each an a built once at class load from a distinct integer key,
 * one generated lambda instance and false.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

public abstract class CoursewarePreviewComposables {
    public static final a coursewarePreviewLambda1 = new a(-1801089012, ComposableSingletons$CoursewarePreviewKt$lambda_1$1.INSTANCE, false);
    public static final a coursewarePreviewLambda2 = new a(-771892502, ComposableSingletons$CoursewarePreviewKt$lambda_2$1.INSTANCE, false);
    public static final a coursewarePreviewLambda3 = new a(1926045025, ComposableSingletons$CoursewarePreviewKt$lambda_3$1.INSTANCE, false);
}
