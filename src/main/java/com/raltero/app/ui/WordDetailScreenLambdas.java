/*
 * Builds fourteen public static final fields. Each one holds a new
 * androidx.compose.runtime.internal.a made from the INSTANCE of the matching
 * ComposableSingletons$WordDetailScreenKt$lambda_N$1 class, an integer literal and false. The
 * static block runs once, on the first access to any field of this abstract holder class. It
 * initializes all fourteen lambda classes in order from 1 to 14, and every reader then gets the
 * same object for a given field.
 */
package com.raltero.app.ui;

/** Holds the composable lambda singletons of the word detail screen. */
public abstract class WordDetailScreenLambdas {
    public static final androidx.compose.runtime.internal.a wordDetailScreenLambda1;
    /**
     * As in the other holders, the declarations follow the string order of their names, so 10 to
     * 14 come between 1 and 2. The static block assigns them in numeric order. The suffix, not the
     * position, matches a field to its lambda class.
     */
    public static final androidx.compose.runtime.internal.a wordDetailScreenLambda10;
    public static final androidx.compose.runtime.internal.a wordDetailScreenLambda11;
    public static final androidx.compose.runtime.internal.a wordDetailScreenLambda12;
    public static final androidx.compose.runtime.internal.a wordDetailScreenLambda13;
    public static final androidx.compose.runtime.internal.a wordDetailScreenLambda14;
    public static final androidx.compose.runtime.internal.a wordDetailScreenLambda2;
    public static final androidx.compose.runtime.internal.a wordDetailScreenLambda3;
    public static final androidx.compose.runtime.internal.a wordDetailScreenLambda4;
    public static final androidx.compose.runtime.internal.a wordDetailScreenLambda5;
    public static final androidx.compose.runtime.internal.a wordDetailScreenLambda6;
    public static final androidx.compose.runtime.internal.a wordDetailScreenLambda7;
    public static final androidx.compose.runtime.internal.a wordDetailScreenLambda8;
    /**
     * Each final field here must be assigned exactly once in the static block below, so adding or
     * removing a field means adding or removing its assignment too.
     */
    public static final androidx.compose.runtime.internal.a wordDetailScreenLambda9;

    static {
        // If a lambda class fails while initializing, the error leaves this block. From then on,
        // any access to WordDetailScreenLambdas fails as well, even for fields assigned earlier.
        ComposableSingletons$WordDetailScreenKt$lambda_1$1 lambda1 = ComposableSingletons$WordDetailScreenKt$lambda_1$1.INSTANCE;
        wordDetailScreenLambda1 = new androidx.compose.runtime.internal.a(601936973, lambda1, false);
        ComposableSingletons$WordDetailScreenKt$lambda_2$1 lambda2 = ComposableSingletons$WordDetailScreenKt$lambda_2$1.INSTANCE;
        wordDetailScreenLambda2 = new androidx.compose.runtime.internal.a(1201510277, lambda2, false);
        ComposableSingletons$WordDetailScreenKt$lambda_3$1 lambda3 = ComposableSingletons$WordDetailScreenKt$lambda_3$1.INSTANCE;
        wordDetailScreenLambda3 = new androidx.compose.runtime.internal.a(-387865150, lambda3, false);
        ComposableSingletons$WordDetailScreenKt$lambda_4$1 lambda4 = ComposableSingletons$WordDetailScreenKt$lambda_4$1.INSTANCE;
        wordDetailScreenLambda4 = new androidx.compose.runtime.internal.a(-1794797612, lambda4, false);
        ComposableSingletons$WordDetailScreenKt$lambda_5$1 lambda5 = ComposableSingletons$WordDetailScreenKt$lambda_5$1.INSTANCE;
        wordDetailScreenLambda5 = new androidx.compose.runtime.internal.a(1529822081, lambda5, false);
        ComposableSingletons$WordDetailScreenKt$lambda_6$1 lambda6 = ComposableSingletons$WordDetailScreenKt$lambda_6$1.INSTANCE;
        wordDetailScreenLambda6 = new androidx.compose.runtime.internal.a(-229016641, lambda6, false);
        ComposableSingletons$WordDetailScreenKt$lambda_7$1 lambda7 = ComposableSingletons$WordDetailScreenKt$lambda_7$1.INSTANCE;
        // Each literal is passed through unchanged. Negative values such as this one are not
        // checked, and changing one entry's arguments affects only that field.
        wordDetailScreenLambda7 = new androidx.compose.runtime.internal.a(-2102187913, lambda7, false);
        ComposableSingletons$WordDetailScreenKt$lambda_8$1 lambda8 = ComposableSingletons$WordDetailScreenKt$lambda_8$1.INSTANCE;
        wordDetailScreenLambda8 = new androidx.compose.runtime.internal.a(-716147218, lambda8, false);
        ComposableSingletons$WordDetailScreenKt$lambda_9$1 lambda9 = ComposableSingletons$WordDetailScreenKt$lambda_9$1.INSTANCE;
        wordDetailScreenLambda9 = new androidx.compose.runtime.internal.a(1773316783, lambda9, false);
        ComposableSingletons$WordDetailScreenKt$lambda_10$1 lambda10 = ComposableSingletons$WordDetailScreenKt$lambda_10$1.INSTANCE;
        wordDetailScreenLambda10 = new androidx.compose.runtime.internal.a(1677958094, lambda10, false);
        ComposableSingletons$WordDetailScreenKt$lambda_11$1 lambda11 = ComposableSingletons$WordDetailScreenKt$lambda_11$1.INSTANCE;
        wordDetailScreenLambda11 = new androidx.compose.runtime.internal.a(255456763, lambda11, false);
        ComposableSingletons$WordDetailScreenKt$lambda_12$1 lambda12 = ComposableSingletons$WordDetailScreenKt$lambda_12$1.INSTANCE;
        wordDetailScreenLambda12 = new androidx.compose.runtime.internal.a(-66469376, lambda12, false);
        ComposableSingletons$WordDetailScreenKt$lambda_13$1 lambda13 = ComposableSingletons$WordDetailScreenKt$lambda_13$1.INSTANCE;
        wordDetailScreenLambda13 = new androidx.compose.runtime.internal.a(-1962309106, lambda13, false);
        ComposableSingletons$WordDetailScreenKt$lambda_14$1 lambda14 = ComposableSingletons$WordDetailScreenKt$lambda_14$1.INSTANCE;
        // This is the last of the fourteen assignments. After it, the class is initialized and no
        // field is left null for later readers.
        wordDetailScreenLambda14 = new androidx.compose.runtime.internal.a(-2054897328, lambda14, false);
    }
}
