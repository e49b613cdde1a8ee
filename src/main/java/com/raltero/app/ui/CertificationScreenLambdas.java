/*
 * Holds twelve shared values for the certification screen, one per public static final field. Each
 * value is built once, when the class is initialised, and every later read returns that same
 * object. Each value wraps the INSTANCE singleton of the lambda class with the same number, so the
 * field number and the lambda number always match.
 */
package com.raltero.app.ui;

/**
 * The class is abstract and has only static fields, so code reads the fields and never creates an
 * instance.
 */
public abstract class CertificationScreenLambdas {
    /**
     * Each call passes a distinct integer key, the singleton body and false. The key and the body
     * travel as a pair, so moving one without the other changes which body goes with which key.
     * The third argument is false in all twelve fields.
     */
    public static final androidx.compose.runtime.internal.a certificationLambda1 = new androidx.compose.runtime.internal.a(-1352138483, ComposableSingletons$CertificationScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a certificationLambda2 = new androidx.compose.runtime.internal.a(1734557036, ComposableSingletons$CertificationScreenKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a certificationLambda3 = new androidx.compose.runtime.internal.a(-1737376114, ComposableSingletons$CertificationScreenKt$lambda_3$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a certificationLambda4 = new androidx.compose.runtime.internal.a(-1068344128, ComposableSingletons$CertificationScreenKt$lambda_4$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a certificationLambda5 = new androidx.compose.runtime.internal.a(-123019207, ComposableSingletons$CertificationScreenKt$lambda_5$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a certificationLambda6 = new androidx.compose.runtime.internal.a(-1700808361, ComposableSingletons$CertificationScreenKt$lambda_6$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a certificationLambda7 = new androidx.compose.runtime.internal.a(-235867629, ComposableSingletons$CertificationScreenKt$lambda_7$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a certificationLambda8 = new androidx.compose.runtime.internal.a(292818679, ComposableSingletons$CertificationScreenKt$lambda_8$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a certificationLambda9 = new androidx.compose.runtime.internal.a(-1549657035, ComposableSingletons$CertificationScreenKt$lambda_9$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a certificationLambda10 = new androidx.compose.runtime.internal.a(107782352, ComposableSingletons$CertificationScreenKt$lambda_10$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a certificationLambda11 = new androidx.compose.runtime.internal.a(-233817377, ComposableSingletons$CertificationScreenKt$lambda_11$1.INSTANCE, false);
    /**
     * The last field pairs with lambda_12. No field reads another, so the textual order of these
     * static initialisers does not affect the values they hold.
     */
    public static final androidx.compose.runtime.internal.a certificationLambda12 = new androidx.compose.runtime.internal.a(-2035719096, ComposableSingletons$CertificationScreenKt$lambda_12$1.INSTANCE, false);
}
