/*
 * Holds five static a instances built once at class load; each pairs a distinct integer key with
 * the generated lambda singleton numbered like its field suffix, and false. Fields are listed in
 * suffix order 1 to 5.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

public abstract class WordLessonScreenComposables {
    public static final a wordLessonLambda1 = new a(-1010792820, ComposableSingletons$WordLessonScreenKt$lambda_1$1.INSTANCE, false);
    public static final a wordLessonLambda2 = new a(-1245221717, ComposableSingletons$WordLessonScreenKt$lambda_2$1.INSTANCE, false);
    public static final a wordLessonLambda3 = new a(1905565150, ComposableSingletons$WordLessonScreenKt$lambda_3$1.INSTANCE, false);
    public static final a wordLessonLambda4 = new a(-1975413291, ComposableSingletons$WordLessonScreenKt$lambda_4$1.INSTANCE, false);
    public static final a wordLessonLambda5 = new a(483948615, ComposableSingletons$WordLessonScreenKt$lambda_5$1.INSTANCE, false);
}
