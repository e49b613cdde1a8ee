/*
 * Keeps one shared object for OnboardingGuideKt, built once at class initialization from an int
 * literal, lambda_1's INSTANCE and false.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

/** Static Compose lambdas for OnboardingGuideKt. */
public abstract class OnboardingGuideSingletons {
    public static final a onboardingGuideLambda1 = new a(120222034, ComposableSingletons$OnboardingGuideKt$lambda_1$1.INSTANCE, false);
}
