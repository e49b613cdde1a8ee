/*
 * Holds five static instances of a, each built from an int literal, the INSTANCE singleton of its
 * like-numbered class, and false.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

// Cached composable lambdas used by the communication trend screen.
public abstract class CommunicationTrendComposables {

    /**
     * All five are created together, in field order, when the class is first initialized, and none
     * can be reassigned afterwards.
     */
    public static final a lambda_1 = new a(414715219, ComposableSingletons$CommunicationTrendScreenKt$lambda_1$1.INSTANCE, false);

    public static final a lambda_2 = new a(-803005868, ComposableSingletons$CommunicationTrendScreenKt$lambda_2$1.INSTANCE, false);

    public static final a lambda_3 = new a(955447141, ComposableSingletons$CommunicationTrendScreenKt$lambda_3$1.INSTANCE, false);

    public static final a lambda_4 = new a(724715341, ComposableSingletons$CommunicationTrendScreenKt$lambda_4$1.INSTANCE, false);

    public static final a lambda_5 = new a(-1827003992, ComposableSingletons$CommunicationTrendScreenKt$lambda_5$1.INSTANCE, false);
}
