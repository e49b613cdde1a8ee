/*
 * Holds fifty-one shared Compose runtime objects for the course center screen. Each one is created
 * once, when the class is first initialized, and after that it is only read through its static
 * field. Every field wraps the INSTANCE singleton of its own nested class, together with an
 * integer argument and a false flag. Callers therefore reuse the same object on every read and
 * never build a new one. The class declares no constructor, methods or instance state, so it
 * serves only as a namespace for these constants.
 */
package com.raltero.app.ui;

/**
 * The class is abstract and has only static members, so it is never instantiated. Code reaches
 * each object by class name, such as CourseCenterComposables.lambda1.
 */
public abstract class CourseCenterComposables {
    /**
     * Static initializers run top to bottom the first time any field of this class is touched.
     * That builds all fifty-one objects in one pass, not just the one being read. Because the
     * fields are final, the references cannot be swapped at run time.
     */
    public static final androidx.compose.runtime.internal.a lambda1 = new androidx.compose.runtime.internal.a(-2018631164, ComposableSingletons$CourseCenterScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda2 = new androidx.compose.runtime.internal.a(-1666363131, ComposableSingletons$CourseCenterScreenKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda3 = new androidx.compose.runtime.internal.a(1580488782, ComposableSingletons$CourseCenterScreenKt$lambda_3$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda4 = new androidx.compose.runtime.internal.a(1928179204, ComposableSingletons$CourseCenterScreenKt$lambda_4$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda5 = new androidx.compose.runtime.internal.a(-551300603, ComposableSingletons$CourseCenterScreenKt$lambda_5$1.INSTANCE, false);
    /**
     * The number in a field name matches the number in its nested class name: lambdaN always wraps
     * the INSTANCE of the class ending in lambda_N$1. Keep the two in step when adding, removing
     * or renumbering a field.
     */
    public static final androidx.compose.runtime.internal.a lambda6 = new androidx.compose.runtime.internal.a(-1976902675, ComposableSingletons$CourseCenterScreenKt$lambda_6$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda7 = new androidx.compose.runtime.internal.a(-745357786, ComposableSingletons$CourseCenterScreenKt$lambda_7$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda8 = new androidx.compose.runtime.internal.a(1949915855, ComposableSingletons$CourseCenterScreenKt$lambda_8$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda9 = new androidx.compose.runtime.internal.a(336747121, ComposableSingletons$CourseCenterScreenKt$lambda_9$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda10 = new androidx.compose.runtime.internal.a(-1379768950, ComposableSingletons$CourseCenterScreenKt$lambda_10$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda11 = new androidx.compose.runtime.internal.a(1054071107, ComposableSingletons$CourseCenterScreenKt$lambda_11$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda12 = new androidx.compose.runtime.internal.a(1529085292, ComposableSingletons$CourseCenterScreenKt$lambda_12$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda13 = new androidx.compose.runtime.internal.a(1095121611, ComposableSingletons$CourseCenterScreenKt$lambda_13$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda14 = new androidx.compose.runtime.internal.a(1012439730, ComposableSingletons$CourseCenterScreenKt$lambda_14$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda15 = new androidx.compose.runtime.internal.a(1959477616, ComposableSingletons$CourseCenterScreenKt$lambda_15$1.INSTANCE, false);
    /**
     * No two fields in this class pass the same first integer argument. A field added here should
     * get its own value rather than copy one from a neighbour.
     */
    public static final androidx.compose.runtime.internal.a lambda16 = new androidx.compose.runtime.internal.a(-704076341, ComposableSingletons$CourseCenterScreenKt$lambda_16$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda17 = new androidx.compose.runtime.internal.a(1742165328, ComposableSingletons$CourseCenterScreenKt$lambda_17$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda18 = new androidx.compose.runtime.internal.a(1688132339, ComposableSingletons$CourseCenterScreenKt$lambda_18$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda19 = new androidx.compose.runtime.internal.a(-1659797071, ComposableSingletons$CourseCenterScreenKt$lambda_19$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda20 = new androidx.compose.runtime.internal.a(-28383732, ComposableSingletons$CourseCenterScreenKt$lambda_20$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda21 = new androidx.compose.runtime.internal.a(-53184293, ComposableSingletons$CourseCenterScreenKt$lambda_21$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda22 = new androidx.compose.runtime.internal.a(873570460, ComposableSingletons$CourseCenterScreenKt$lambda_22$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda23 = new androidx.compose.runtime.internal.a(-1931142348, ComposableSingletons$CourseCenterScreenKt$lambda_23$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda24 = new androidx.compose.runtime.internal.a(-984104462, ComposableSingletons$CourseCenterScreenKt$lambda_24$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda25 = new androidx.compose.runtime.internal.a(647308877, ComposableSingletons$CourseCenterScreenKt$lambda_25$1.INSTANCE, false);
    /**
     * Every field here passes false as the third argument, with no exception. A field that needs a
     * different flag would be the only one to break that pattern.
     */
    public static final androidx.compose.runtime.internal.a lambda26 = new androidx.compose.runtime.internal.a(622508316, ComposableSingletons$CourseCenterScreenKt$lambda_26$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda27 = new androidx.compose.runtime.internal.a(1549263069, ComposableSingletons$CourseCenterScreenKt$lambda_27$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda28 = new androidx.compose.runtime.internal.a(-1260425275, ComposableSingletons$CourseCenterScreenKt$lambda_28$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda29 = new androidx.compose.runtime.internal.a(292662086, ComposableSingletons$CourseCenterScreenKt$lambda_29$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda30 = new androidx.compose.runtime.internal.a(-1255449739, ComposableSingletons$CourseCenterScreenKt$lambda_30$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda31 = new androidx.compose.runtime.internal.a(-308411853, ComposableSingletons$CourseCenterScreenKt$lambda_31$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda32 = new androidx.compose.runtime.internal.a(1323001486, ComposableSingletons$CourseCenterScreenKt$lambda_32$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda33 = new androidx.compose.runtime.internal.a(1298200925, ComposableSingletons$CourseCenterScreenKt$lambda_33$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda34 = new androidx.compose.runtime.internal.a(-584732666, ComposableSingletons$CourseCenterScreenKt$lambda_34$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda35 = new androidx.compose.runtime.internal.a(-579757130, ComposableSingletons$CourseCenterScreenKt$lambda_35$1.INSTANCE, false);
    /**
     * Each nested INSTANCE is a single shared object. Reading the same field from different places
     * yields the identical reference, so identity comparisons between reads hold.
     */
    public static final androidx.compose.runtime.internal.a lambda36 = new androidx.compose.runtime.internal.a(367280756, ComposableSingletons$CourseCenterScreenKt$lambda_36$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda37 = new androidx.compose.runtime.internal.a(1998694095, ComposableSingletons$CourseCenterScreenKt$lambda_37$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda38 = new androidx.compose.runtime.internal.a(95935479, ComposableSingletons$CourseCenterScreenKt$lambda_38$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda39 = new androidx.compose.runtime.internal.a(1042973365, ComposableSingletons$CourseCenterScreenKt$lambda_39$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda40 = new androidx.compose.runtime.internal.a(-1620580592, ComposableSingletons$CourseCenterScreenKt$lambda_40$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda41 = new androidx.compose.runtime.internal.a(1582988075, ComposableSingletons$CourseCenterScreenKt$lambda_41$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda42 = new androidx.compose.runtime.internal.a(-1021532440, ComposableSingletons$CourseCenterScreenKt$lambda_42$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda43 = new androidx.compose.runtime.internal.a(446281662, ComposableSingletons$CourseCenterScreenKt$lambda_43$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda44 = new androidx.compose.runtime.internal.a(1522967190, ComposableSingletons$CourseCenterScreenKt$lambda_44$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda45 = new androidx.compose.runtime.internal.a(673322205, ComposableSingletons$CourseCenterScreenKt$lambda_45$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda46 = new androidx.compose.runtime.internal.a(63346312, ComposableSingletons$CourseCenterScreenKt$lambda_46$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda47 = new androidx.compose.runtime.internal.a(1486472561, ComposableSingletons$CourseCenterScreenKt$lambda_47$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda48 = new androidx.compose.runtime.internal.a(-307785228, ComposableSingletons$CourseCenterScreenKt$lambda_48$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda49 = new androidx.compose.runtime.internal.a(635455837, ComposableSingletons$CourseCenterScreenKt$lambda_49$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda50 = new androidx.compose.runtime.internal.a(-2055530895, ComposableSingletons$CourseCenterScreenKt$lambda_50$1.INSTANCE, false);
    /**
     * This is the last of the fifty-one declarations. A new field appended after it is initialized
     * last in the static pass.
     */
    public static final androidx.compose.runtime.internal.a lambda51 = new androidx.compose.runtime.internal.a(-1330518296, ComposableSingletons$CourseCenterScreenKt$lambda_51$1.INSTANCE, false);
}
