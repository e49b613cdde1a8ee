/*
 * Holds one static a pairing an integer key with a generated lambda singleton.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

public abstract class LearningScreenComposables {
    public static final a learningScreenLambda1 = new a(-691002785, ComposableSingletons$LearningScreenKt$lambda_1$1.INSTANCE, false);
}
