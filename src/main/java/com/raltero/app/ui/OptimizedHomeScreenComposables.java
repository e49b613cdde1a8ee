/*
 * Holds five public static final values of type a, each built once in the static initializer from
 * an int literal key, the single INSTANCE of
 * ComposableSingletons$OptimizedHomeScreenKt$lambda_N$1, and false. optimizedHomeLambdaN always
 * pairs with lambda_N$1, and every read after the first use of the class returns the same object.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

/**
 * The class is abstract and has no constructor or instance members, so it is reached only through
 * its static fields.
 */
public abstract class OptimizedHomeScreenComposables {
    public static final a optimizedHomeLambda1;
    public static final a optimizedHomeLambda2;
    public static final a optimizedHomeLambda3;
    public static final a optimizedHomeLambda4;
    public static final a optimizedHomeLambda5;

    static {
        // The block assigns each field exactly once, in numeric order. A new field needs its own
        // assignment here to satisfy Java's definite-assignment rule for static finals.
        ComposableSingletons$OptimizedHomeScreenKt$lambda_1$1 composableSingletons$OptimizedHomeScreenKt$lambda_1$1 = ComposableSingletons$OptimizedHomeScreenKt$lambda_1$1.INSTANCE;
        optimizedHomeLambda1 = new a(1474989314, composableSingletons$OptimizedHomeScreenKt$lambda_1$1, false);
        ComposableSingletons$OptimizedHomeScreenKt$lambda_2$1 composableSingletons$OptimizedHomeScreenKt$lambda_2$1 = ComposableSingletons$OptimizedHomeScreenKt$lambda_2$1.INSTANCE;
        optimizedHomeLambda2 = new a(1178607658, composableSingletons$OptimizedHomeScreenKt$lambda_2$1, false);
        ComposableSingletons$OptimizedHomeScreenKt$lambda_3$1 composableSingletons$OptimizedHomeScreenKt$lambda_3$1 = ComposableSingletons$OptimizedHomeScreenKt$lambda_3$1.INSTANCE;
        optimizedHomeLambda3 = new a(-772547182, composableSingletons$OptimizedHomeScreenKt$lambda_3$1, false);
        ComposableSingletons$OptimizedHomeScreenKt$lambda_4$1 composableSingletons$OptimizedHomeScreenKt$lambda_4$1 = ComposableSingletons$OptimizedHomeScreenKt$lambda_4$1.INSTANCE;
        optimizedHomeLambda4 = new a(950987496, composableSingletons$OptimizedHomeScreenKt$lambda_4$1, false);
        ComposableSingletons$OptimizedHomeScreenKt$lambda_5$1 composableSingletons$OptimizedHomeScreenKt$lambda_5$1 = ComposableSingletons$OptimizedHomeScreenKt$lambda_5$1.INSTANCE;
        optimizedHomeLambda5 = new a(-1256464200, composableSingletons$OptimizedHomeScreenKt$lambda_5$1, false);
    }
}
