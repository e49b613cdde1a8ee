/*
 * Holds eight shared values for the photo question screen, one per public static final field. Each
 * is built once, when the class is initialised, and is reused on every read.
 */
package com.raltero.app.ui;

/**
 * The class is abstract with static fields only, so it is never instantiated.
 */
public abstract class PhotoQuestionLambdas {
    /**
     * Each value wraps the INSTANCE singleton of the lambda class with the same number, together
     * with a distinct integer key and false. The key and body are a pair, so editing one without
     * the other changes which key the body is tied to.
     */
    public static final androidx.compose.runtime.internal.a photoQuestionLambda1 = new androidx.compose.runtime.internal.a(2012970134, ComposableSingletons$PhotoQuestionScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a photoQuestionLambda2 = new androidx.compose.runtime.internal.a(-54652905, ComposableSingletons$PhotoQuestionScreenKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a photoQuestionLambda3 = new androidx.compose.runtime.internal.a(-1943557813, ComposableSingletons$PhotoQuestionScreenKt$lambda_3$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a photoQuestionLambda4 = new androidx.compose.runtime.internal.a(1757545908, ComposableSingletons$PhotoQuestionScreenKt$lambda_4$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a photoQuestionLambda5 = new androidx.compose.runtime.internal.a(-971049786, ComposableSingletons$PhotoQuestionScreenKt$lambda_5$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a photoQuestionLambda6 = new androidx.compose.runtime.internal.a(-1533305787, ComposableSingletons$PhotoQuestionScreenKt$lambda_6$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a photoQuestionLambda7 = new androidx.compose.runtime.internal.a(1419802155, ComposableSingletons$PhotoQuestionScreenKt$lambda_7$1.INSTANCE, false);
    /**
     * The eighth field pairs with lambda_8. No initialiser here depends on another field.
     */
    public static final androidx.compose.runtime.internal.a photoQuestionLambda8 = new androidx.compose.runtime.internal.a(-432662912, ComposableSingletons$PhotoQuestionScreenKt$lambda_8$1.INSTANCE, false);
}
