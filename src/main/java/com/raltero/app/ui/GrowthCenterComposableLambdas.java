/*
 * Holds 28 public static final fields, each built once when the class is first initialized. Each
 * is built by passing three values to the androidx.compose.runtime.internal.a constructor: an
 * integer key, the object read from the INSTANCE field of the matching
 * ComposableSingletons$GrowthCenterScreenKt$lambda_N$1 class, and false. Callers read the fields
 * directly. Nothing here reassigns them, so every read of a field returns the object stored at
 * initialization.
 */
package com.raltero.app.ui;

/**
 * The class is abstract and declares no instance members, so it is never instantiated and serves
 * only as a static holder. The first access to any field runs all 28 initializers in declaration
 * order.
 */
public abstract class GrowthCenterComposableLambdas {
    /**
     * Reading each INSTANCE forces that lambda class to initialize first. If that, or any a
     * constructor, throws, this class fails with ExceptionInInitializerError, and later reads of
     * any field fail with NoClassDefFoundError.
     */
    public static final androidx.compose.runtime.internal.a lambda1 = new androidx.compose.runtime.internal.a(1184779617, ComposableSingletons$GrowthCenterScreenKt$lambda_1$1.INSTANCE, false);
    /**
     * Fields are sorted by name as text, so lambda10 through lambda19 come before lambda2. The
     * numeric suffix of each field always matches the lambda_N class it wraps, not its position in
     * the list.
     */
    public static final androidx.compose.runtime.internal.a lambda10 = new androidx.compose.runtime.internal.a(-598907300, ComposableSingletons$GrowthCenterScreenKt$lambda_10$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda11 = new androidx.compose.runtime.internal.a(-1913898797, ComposableSingletons$GrowthCenterScreenKt$lambda_11$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda12 = new androidx.compose.runtime.internal.a(999249274, ComposableSingletons$GrowthCenterScreenKt$lambda_12$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda13 = new androidx.compose.runtime.internal.a(-67707348, ComposableSingletons$GrowthCenterScreenKt$lambda_13$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda14 = new androidx.compose.runtime.internal.a(-537817478, ComposableSingletons$GrowthCenterScreenKt$lambda_14$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda15 = new androidx.compose.runtime.internal.a(212915333, ComposableSingletons$GrowthCenterScreenKt$lambda_15$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda16 = new androidx.compose.runtime.internal.a(569486234, ComposableSingletons$GrowthCenterScreenKt$lambda_16$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda17 = new androidx.compose.runtime.internal.a(-2097331032, ComposableSingletons$GrowthCenterScreenKt$lambda_17$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda18 = new androidx.compose.runtime.internal.a(-867639945, ComposableSingletons$GrowthCenterScreenKt$lambda_18$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda19 = new androidx.compose.runtime.internal.a(-975831209, ComposableSingletons$GrowthCenterScreenKt$lambda_19$1.INSTANCE, false);
    /**
     * The 28 integer keys in this class all differ from one another. lambda2 follows lambda19
     * under the same textual ordering.
     */
    public static final androidx.compose.runtime.internal.a lambda2 = new androidx.compose.runtime.internal.a(1483011170, ComposableSingletons$GrowthCenterScreenKt$lambda_2$1.INSTANCE, false);
    /**
     * lambda20 to lambda28 follow the same pattern. Only the key and the wrapped lambda class
     * change from line to line, and the last argument stays false.
     */
    public static final androidx.compose.runtime.internal.a lambda20 = new androidx.compose.runtime.internal.a(372400485, ComposableSingletons$GrowthCenterScreenKt$lambda_20$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda21 = new androidx.compose.runtime.internal.a(-1869766120, ComposableSingletons$GrowthCenterScreenKt$lambda_21$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda22 = new androidx.compose.runtime.internal.a(-564364076, ComposableSingletons$GrowthCenterScreenKt$lambda_22$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda23 = new androidx.compose.runtime.internal.a(-1879159034, ComposableSingletons$GrowthCenterScreenKt$lambda_23$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda24 = new androidx.compose.runtime.internal.a(-1083960807, ComposableSingletons$GrowthCenterScreenKt$lambda_24$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda25 = new androidx.compose.runtime.internal.a(1259490763, ComposableSingletons$GrowthCenterScreenKt$lambda_25$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda26 = new androidx.compose.runtime.internal.a(2032117065, ComposableSingletons$GrowthCenterScreenKt$lambda_26$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda27 = new androidx.compose.runtime.internal.a(-2035123637, ComposableSingletons$GrowthCenterScreenKt$lambda_27$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda28 = new androidx.compose.runtime.internal.a(-1679023498, ComposableSingletons$GrowthCenterScreenKt$lambda_28$1.INSTANCE, false);
    /**
     * lambda3 resumes after lambda28, and fields 3 through 9 close the list, so lambda9 is the
     * last one initialized.
     */
    public static final androidx.compose.runtime.internal.a lambda3 = new androidx.compose.runtime.internal.a(155847539, ComposableSingletons$GrowthCenterScreenKt$lambda_3$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda4 = new androidx.compose.runtime.internal.a(833993324, ComposableSingletons$GrowthCenterScreenKt$lambda_4$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda5 = new androidx.compose.runtime.internal.a(16691998, ComposableSingletons$GrowthCenterScreenKt$lambda_5$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda6 = new androidx.compose.runtime.internal.a(-404329017, ComposableSingletons$GrowthCenterScreenKt$lambda_6$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda7 = new androidx.compose.runtime.internal.a(2145817155, ComposableSingletons$GrowthCenterScreenKt$lambda_7$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda8 = new androidx.compose.runtime.internal.a(-1862723218, ComposableSingletons$GrowthCenterScreenKt$lambda_8$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda9 = new androidx.compose.runtime.internal.a(-1882990386, ComposableSingletons$GrowthCenterScreenKt$lambda_9$1.INSTANCE, false);
}
