/*
 * Holds thirty-four static final fields for the audio import screen. Each is built once, when the
 * class is first initialized, and the same object is then returned on every later read. Each field
 * passes an integer, the INSTANCE singleton of the matching AudioImportScreenKt lambda class and
 * the flag false to the constructor. The class is abstract and has no instance members, so callers
 * only ever read these fields.
 */
package com.raltero.app.ui;

/* Cached composable lambdas of the audio import screen. */
public abstract class AudioImportLambdas {

    /**
     * Field numbers and lambda class numbers always agree, from lambda1 wrapping lambda_1$1
     * through lambda34 wrapping lambda_34$1, so the body behind a field can be found from its
     * name. Reading INSTANCE first initializes that lambda class, as the Java language requires
     * for any static field of another class.
     */
    public static final androidx.compose.runtime.internal.a lambda1 = new androidx.compose.runtime.internal.a(940089481, ComposableSingletons$AudioImportScreenKt$lambda_1$1.INSTANCE, false);

    /**
     * Each integer in this class differs from every other one here. When adding an entry, give it
     * its own value rather than copying a neighbour's.
     */
    public static final androidx.compose.runtime.internal.a lambda2 = new androidx.compose.runtime.internal.a(-503046848, ComposableSingletons$AudioImportScreenKt$lambda_2$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda3 = new androidx.compose.runtime.internal.a(1479947075, ComposableSingletons$AudioImportScreenKt$lambda_3$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda4 = new androidx.compose.runtime.internal.a(-467923550, ComposableSingletons$AudioImportScreenKt$lambda_4$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda5 = new androidx.compose.runtime.internal.a(-483684879, ComposableSingletons$AudioImportScreenKt$lambda_5$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda6 = new androidx.compose.runtime.internal.a(-1071874748, ComposableSingletons$AudioImportScreenKt$lambda_6$1.INSTANCE, false);

    /**
     * The final argument is false here, as it is in every one of the thirty-four fields, so no
     * entry in this class differs from the others in that flag.
     */
    public static final androidx.compose.runtime.internal.a lambda7 = new androidx.compose.runtime.internal.a(1645566402, ComposableSingletons$AudioImportScreenKt$lambda_7$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda8 = new androidx.compose.runtime.internal.a(-2127434053, ComposableSingletons$AudioImportScreenKt$lambda_8$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda9 = new androidx.compose.runtime.internal.a(498884402, ComposableSingletons$AudioImportScreenKt$lambda_9$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda10 = new androidx.compose.runtime.internal.a(-84177429, ComposableSingletons$AudioImportScreenKt$lambda_10$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda11 = new androidx.compose.runtime.internal.a(-218760118, ComposableSingletons$AudioImportScreenKt$lambda_11$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda12 = new androidx.compose.runtime.internal.a(-556979210, ComposableSingletons$AudioImportScreenKt$lambda_12$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda13 = new androidx.compose.runtime.internal.a(609523581, ComposableSingletons$AudioImportScreenKt$lambda_13$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda14 = new androidx.compose.runtime.internal.a(-1692904358, ComposableSingletons$AudioImportScreenKt$lambda_14$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda15 = new androidx.compose.runtime.internal.a(596401190, ComposableSingletons$AudioImportScreenKt$lambda_15$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda16 = new androidx.compose.runtime.internal.a(-128690749, ComposableSingletons$AudioImportScreenKt$lambda_16$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda17 = new androidx.compose.runtime.internal.a(-1276812347, ComposableSingletons$AudioImportScreenKt$lambda_17$1.INSTANCE, false);

    /**
     * No initializer reads another field of this class, only constants and other classes'
     * singletons. The top-to-bottom order in which Java runs these initializers therefore cannot
     * leave any field reading a null neighbour.
     */
    public static final androidx.compose.runtime.internal.a lambda18 = new androidx.compose.runtime.internal.a(-2001904286, ComposableSingletons$AudioImportScreenKt$lambda_18$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda19 = new androidx.compose.runtime.internal.a(1284319980, ComposableSingletons$AudioImportScreenKt$lambda_19$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda20 = new androidx.compose.runtime.internal.a(-573395741, ComposableSingletons$AudioImportScreenKt$lambda_20$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda21 = new androidx.compose.runtime.internal.a(1120240089, ComposableSingletons$AudioImportScreenKt$lambda_21$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda22 = new androidx.compose.runtime.internal.a(-1011424998, ComposableSingletons$AudioImportScreenKt$lambda_22$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda23 = new androidx.compose.runtime.internal.a(-113058365, ComposableSingletons$AudioImportScreenKt$lambda_23$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda24 = new androidx.compose.runtime.internal.a(-43620708, ComposableSingletons$AudioImportScreenKt$lambda_24$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda25 = new androidx.compose.runtime.internal.a(1849839175, ComposableSingletons$AudioImportScreenKt$lambda_25$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda26 = new androidx.compose.runtime.internal.a(-1851639450, ComposableSingletons$AudioImportScreenKt$lambda_26$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda27 = new androidx.compose.runtime.internal.a(-1723425421, ComposableSingletons$AudioImportScreenKt$lambda_27$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda28 = new androidx.compose.runtime.internal.a(-468194191, ComposableSingletons$AudioImportScreenKt$lambda_28$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda29 = new androidx.compose.runtime.internal.a(-223947397, ComposableSingletons$AudioImportScreenKt$lambda_29$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda30 = new androidx.compose.runtime.internal.a(-1316582599, ComposableSingletons$AudioImportScreenKt$lambda_30$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda31 = new androidx.compose.runtime.internal.a(-1950198508, ComposableSingletons$AudioImportScreenKt$lambda_31$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda32 = new androidx.compose.runtime.internal.a(484943715, ComposableSingletons$AudioImportScreenKt$lambda_32$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda33 = new androidx.compose.runtime.internal.a(1957222308, ComposableSingletons$AudioImportScreenKt$lambda_33$1.INSTANCE, false);

    /**
     * lambda34 is the last entry. A new field added below it would need lambda_35$1 to keep the
     * numbering unbroken.
     */
    public static final androidx.compose.runtime.internal.a lambda34 = new androidx.compose.runtime.internal.a(1603138560, ComposableSingletons$AudioImportScreenKt$lambda_34$1.INSTANCE, false);
}
