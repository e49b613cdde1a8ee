/*
 * Builds two shared holders once in the static initializer. Each one wraps a lambda singleton
 * INSTANCE with its own integer literal and false, and is exposed as a public static final field.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

public abstract class OptimizedProfileComposables {
    public static final a optimizedProfileLambda_1;
    public static final a optimizedProfileLambda_2;

    static {
        ComposableSingletons$OptimizedProfileScreenKt$lambda_1$1 lambda1 = ComposableSingletons$OptimizedProfileScreenKt$lambda_1$1.INSTANCE;
        optimizedProfileLambda_1 = new a(-1982181931, lambda1, false);
        ComposableSingletons$OptimizedProfileScreenKt$lambda_2$1 lambda2 = ComposableSingletons$OptimizedProfileScreenKt$lambda_2$1.INSTANCE;
        optimizedProfileLambda_2 = new a(1696938897, lambda2, false);
    }
}
