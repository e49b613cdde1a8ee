/*
 * Holds 12 public static final values of type a, each built once in the static initializer from an
 * int literal key, the single INSTANCE of the matching
 * ComposableSingletons$EssayScreenKt$lambda_N$1 class, and false. essayLambdaN always pairs with
 * lambda_N$1. The block runs once, on first use of the class, so every later read of a field
 * returns the same object.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

/**
 * The class is abstract and has no constructor or instance state, so it is used only through its
 * static fields.
 */
public abstract class EssayScreenComposables {
    /**
     * Declaration order (1, 10, 11, 12, 2 …) differs from the numeric order of the assignments
     * below. Only the assignments decide the values.
     */
    public static final a essayLambda1;
    public static final a essayLambda10;
    public static final a essayLambda11;
    public static final a essayLambda12;
    public static final a essayLambda2;
    public static final a essayLambda3;
    public static final a essayLambda4;
    public static final a essayLambda5;
    public static final a essayLambda6;
    public static final a essayLambda7;
    public static final a essayLambda8;
    public static final a essayLambda9;

    static {
        // Each INSTANCE is read into a local and then wrapped by new a with its own key. The local
        // exists only to name that shared instance.
        ComposableSingletons$EssayScreenKt$lambda_1$1 composableSingletons$EssayScreenKt$lambda_1$1 = ComposableSingletons$EssayScreenKt$lambda_1$1.INSTANCE;
        essayLambda1 = new a(-2073459995, composableSingletons$EssayScreenKt$lambda_1$1, false);
        ComposableSingletons$EssayScreenKt$lambda_2$1 composableSingletons$EssayScreenKt$lambda_2$1 = ComposableSingletons$EssayScreenKt$lambda_2$1.INSTANCE;
        essayLambda2 = new a(-1209643226, composableSingletons$EssayScreenKt$lambda_2$1, false);
        ComposableSingletons$EssayScreenKt$lambda_3$1 composableSingletons$EssayScreenKt$lambda_3$1 = ComposableSingletons$EssayScreenKt$lambda_3$1.INSTANCE;
        essayLambda3 = new a(-279622378, composableSingletons$EssayScreenKt$lambda_3$1, false);
        ComposableSingletons$EssayScreenKt$lambda_4$1 composableSingletons$EssayScreenKt$lambda_4$1 = ComposableSingletons$EssayScreenKt$lambda_4$1.INSTANCE;
        essayLambda4 = new a(-1670511133, composableSingletons$EssayScreenKt$lambda_4$1, false);
        ComposableSingletons$EssayScreenKt$lambda_5$1 composableSingletons$EssayScreenKt$lambda_5$1 = ComposableSingletons$EssayScreenKt$lambda_5$1.INSTANCE;
        essayLambda5 = new a(-1148890035, composableSingletons$EssayScreenKt$lambda_5$1, false);
        ComposableSingletons$EssayScreenKt$lambda_6$1 composableSingletons$EssayScreenKt$lambda_6$1 = ComposableSingletons$EssayScreenKt$lambda_6$1.INSTANCE;
        essayLambda6 = new a(-2016967166, composableSingletons$EssayScreenKt$lambda_6$1, false);
        ComposableSingletons$EssayScreenKt$lambda_7$1 composableSingletons$EssayScreenKt$lambda_7$1 = ComposableSingletons$EssayScreenKt$lambda_7$1.INSTANCE;
        essayLambda7 = new a(-1254234657, composableSingletons$EssayScreenKt$lambda_7$1, false);
        ComposableSingletons$EssayScreenKt$lambda_8$1 composableSingletons$EssayScreenKt$lambda_8$1 = ComposableSingletons$EssayScreenKt$lambda_8$1.INSTANCE;
        essayLambda8 = new a(-238280277, composableSingletons$EssayScreenKt$lambda_8$1, false);
        ComposableSingletons$EssayScreenKt$lambda_9$1 composableSingletons$EssayScreenKt$lambda_9$1 = ComposableSingletons$EssayScreenKt$lambda_9$1.INSTANCE;
        essayLambda9 = new a(-1691746744, composableSingletons$EssayScreenKt$lambda_9$1, false);
        ComposableSingletons$EssayScreenKt$lambda_10$1 composableSingletons$EssayScreenKt$lambda_10$1 = ComposableSingletons$EssayScreenKt$lambda_10$1.INSTANCE;
        // essayLambda10 gets a positive key, while keys 1 through 9 are all negative. Keys are
        // independent literals with no ordering or range rule between them.
        essayLambda10 = new a(146414443, composableSingletons$EssayScreenKt$lambda_10$1, false);
        ComposableSingletons$EssayScreenKt$lambda_11$1 composableSingletons$EssayScreenKt$lambda_11$1 = ComposableSingletons$EssayScreenKt$lambda_11$1.INSTANCE;
        essayLambda11 = new a(67530964, composableSingletons$EssayScreenKt$lambda_11$1, false);
        ComposableSingletons$EssayScreenKt$lambda_12$1 composableSingletons$EssayScreenKt$lambda_12$1 = ComposableSingletons$EssayScreenKt$lambda_12$1.INSTANCE;
        // This is the final assignment. Any field added above must also be assigned once here, or
        // the static final field fails Java's definite-assignment check.
        essayLambda12 = new a(241871599, composableSingletons$EssayScreenKt$lambda_12$1, false);
    }
}
