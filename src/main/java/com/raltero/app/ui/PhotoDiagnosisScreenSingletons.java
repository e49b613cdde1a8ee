/*
 * Holds fifteen public static final objects, each made from an int literal, the INSTANCE field of
 * the matching lambda_N$1 class, and false. The JVM builds them once, in order, when this class is
 * first initialized. Every reader then shares those same instances.
 */
package com.raltero.app.ui;

/**
 * Abstract with only static fields, so code uses it through its class name. Reading any field
 * initializes all fifteen.
 */
public abstract class PhotoDiagnosisScreenSingletons {
    /**
     * Field N reads INSTANCE from the class ending in lambda_N$1, which makes that class
     * initialize before this object is built. Each field passes a different int literal and the
     * same false flag.
     */
    public static final androidx.compose.runtime.internal.a photoDiagnosisLambda1 = new androidx.compose.runtime.internal.a(-1444416486, ComposableSingletons$PhotoDiagnosisScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a photoDiagnosisLambda2 = new androidx.compose.runtime.internal.a(791183579, ComposableSingletons$PhotoDiagnosisScreenKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a photoDiagnosisLambda3 = new androidx.compose.runtime.internal.a(-1775904340, ComposableSingletons$PhotoDiagnosisScreenKt$lambda_3$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a photoDiagnosisLambda4 = new androidx.compose.runtime.internal.a(1726526883, ComposableSingletons$PhotoDiagnosisScreenKt$lambda_4$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a photoDiagnosisLambda5 = new androidx.compose.runtime.internal.a(276593423, ComposableSingletons$PhotoDiagnosisScreenKt$lambda_5$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a photoDiagnosisLambda6 = new androidx.compose.runtime.internal.a(1593946808, ComposableSingletons$PhotoDiagnosisScreenKt$lambda_6$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a photoDiagnosisLambda7 = new androidx.compose.runtime.internal.a(-1796331446, ComposableSingletons$PhotoDiagnosisScreenKt$lambda_7$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a photoDiagnosisLambda8 = new androidx.compose.runtime.internal.a(1845845275, ComposableSingletons$PhotoDiagnosisScreenKt$lambda_8$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a photoDiagnosisLambda9 = new androidx.compose.runtime.internal.a(193817846, ComposableSingletons$PhotoDiagnosisScreenKt$lambda_9$1.INSTANCE, false);
    /**
     * The pairing continues past nine, so lambda10 takes the class ending in lambda_10$1.
     */
    public static final androidx.compose.runtime.internal.a photoDiagnosisLambda10 = new androidx.compose.runtime.internal.a(460148185, ComposableSingletons$PhotoDiagnosisScreenKt$lambda_10$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a photoDiagnosisLambda11 = new androidx.compose.runtime.internal.a(-669106430, ComposableSingletons$PhotoDiagnosisScreenKt$lambda_11$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a photoDiagnosisLambda12 = new androidx.compose.runtime.internal.a(-969474739, ComposableSingletons$PhotoDiagnosisScreenKt$lambda_12$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a photoDiagnosisLambda13 = new androidx.compose.runtime.internal.a(1096409276, ComposableSingletons$PhotoDiagnosisScreenKt$lambda_13$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a photoDiagnosisLambda14 = new androidx.compose.runtime.internal.a(1174530365, ComposableSingletons$PhotoDiagnosisScreenKt$lambda_14$1.INSTANCE, false);
    /**
     * Last initializer. A field added below it would be constructed after this one.
     */
    public static final androidx.compose.runtime.internal.a photoDiagnosisLambda15 = new androidx.compose.runtime.internal.a(1438741760, ComposableSingletons$PhotoDiagnosisScreenKt$lambda_15$1.INSTANCE, false);
}
