/*
 * Holds six public static final objects, built once and in order when the class first initializes.
 * Each is made from an int literal, the INSTANCE of the matching lambda_N$1 class, and false.
 */
package com.raltero.app.ui;

public abstract class TrainingPlanScreenSingletons {
    /**
     * Reading INSTANCE here initializes the lambda_1$1 class first. All six fields use distinct
     * int literals and false, and reading any one field builds all six.
     */
    public static final androidx.compose.runtime.internal.a trainingPlanLambda1 = new androidx.compose.runtime.internal.a(1563768783, ComposableSingletons$TrainingPlanScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a trainingPlanLambda2 = new androidx.compose.runtime.internal.a(-363753200, ComposableSingletons$TrainingPlanScreenKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a trainingPlanLambda3 = new androidx.compose.runtime.internal.a(1023598684, ComposableSingletons$TrainingPlanScreenKt$lambda_3$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a trainingPlanLambda4 = new androidx.compose.runtime.internal.a(-1820036366, ComposableSingletons$TrainingPlanScreenKt$lambda_4$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a trainingPlanLambda5 = new androidx.compose.runtime.internal.a(-211805940, ComposableSingletons$TrainingPlanScreenKt$lambda_5$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a trainingPlanLambda6 = new androidx.compose.runtime.internal.a(121923607, ComposableSingletons$TrainingPlanScreenKt$lambda_6$1.INSTANCE, false);
}
