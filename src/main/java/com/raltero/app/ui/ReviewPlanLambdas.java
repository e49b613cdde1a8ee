/*
 * Keeps nine shared values of type a, each built once in the static initializer from a fixed int
 * key, the INSTANCE singleton of a matching ComposableSingletons$ReviewPlanScreenKt lambda class,
 * and false; unlike the report holder, declarations here already run in numeric order.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

public abstract class ReviewPlanLambdas {
    public static final a reviewPlanLambda1;

    public static final a reviewPlanLambda2;

    public static final a reviewPlanLambda3;

    public static final a reviewPlanLambda4;

    public static final a reviewPlanLambda5;

    public static final a reviewPlanLambda6;

    public static final a reviewPlanLambda7;

    public static final a reviewPlanLambda8;

    public static final a reviewPlanLambda9;
    static {
        // Runs once on class initialization; reviewPlanLambda1 gets key 1077635551 with lambda_1's
        // INSTANCE, and each later line follows the same field-N-to-lambda_N pairing.
        reviewPlanLambda1 = new a(1077635551, ComposableSingletons$ReviewPlanScreenKt$lambda_1$1.INSTANCE, false);
        reviewPlanLambda2 = new a(1429903584, ComposableSingletons$ReviewPlanScreenKt$lambda_2$1.INSTANCE, false);
        reviewPlanLambda3 = new a(1526059856, ComposableSingletons$ReviewPlanScreenKt$lambda_3$1.INSTANCE, false);
        reviewPlanLambda4 = new a(-86567367, ComposableSingletons$ReviewPlanScreenKt$lambda_4$1.INSTANCE, false);
        reviewPlanLambda5 = new a(-454477120, ComposableSingletons$ReviewPlanScreenKt$lambda_5$1.INSTANCE, false);
        reviewPlanLambda6 = new a(-1877923326, ComposableSingletons$ReviewPlanScreenKt$lambda_6$1.INSTANCE, false);
        reviewPlanLambda7 = new a(-749013464, ComposableSingletons$ReviewPlanScreenKt$lambda_7$1.INSTANCE, false);
        reviewPlanLambda8 = new a(1394755908, ComposableSingletons$ReviewPlanScreenKt$lambda_8$1.INSTANCE, false);
        // Last of nine assignments; a new field needs both a declaration above and an assignment
        // here.
        reviewPlanLambda9 = new a(-1092795695, ComposableSingletons$ReviewPlanScreenKt$lambda_9$1.INSTANCE, false);
    }

}
