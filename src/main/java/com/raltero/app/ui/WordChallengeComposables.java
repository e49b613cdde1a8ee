/*
 * Holds four static instances of a, each pairing an int literal with the INSTANCE singleton of its
 * like-numbered class and false.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

// Cached composable lambdas used by the word challenge screen.
public abstract class WordChallengeComposables {

    /**
     * All four are built together, once, when the class initializes.
     */
    public static final a lambda_1 = new a(-1303180192, ComposableSingletons$WordChallengeScreenKt$lambda_1$1.INSTANCE, false);

    public static final a lambda_2 = new a(-134206610, ComposableSingletons$WordChallengeScreenKt$lambda_2$1.INSTANCE, false);

    public static final a lambda_3 = new a(-1731318697, ComposableSingletons$WordChallengeScreenKt$lambda_3$1.INSTANCE, false);

    public static final a lambda_4 = new a(1511936533, ComposableSingletons$WordChallengeScreenKt$lambda_4$1.INSTANCE, false);
}
