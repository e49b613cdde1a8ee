/*
 * Holds fifteen public static wrapper objects for the photo help screen. Each pairs a literal int
 * with the INSTANCE singleton of the ComposableSingletons$PhotoHelpScreenKt$lambda_N$1 class of
 * the same number and passes false. The JVM builds them all once, in textual order, on the class's
 * first active use. After that, every reader in any thread gets the same objects.
 */
package com.raltero.app.ui;

/**
 * Abstract, so the fields are reached through the class name rather than through an instance.
 */
public abstract class PhotoHelpScreenComposables {

    /**
     * Keep each field number equal to its lambda class number when editing: lambda1 goes to
     * lambda_1$1, and so on through lambda15 to lambda_15$1.
     */
    public static final androidx.compose.runtime.internal.a lambda1 = new androidx.compose.runtime.internal.a(-666156431, ComposableSingletons$PhotoHelpScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda2 = new androidx.compose.runtime.internal.a(-1561337742, ComposableSingletons$PhotoHelpScreenKt$lambda_2$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda3 = new androidx.compose.runtime.internal.a(-344876866, ComposableSingletons$PhotoHelpScreenKt$lambda_3$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda4 = new androidx.compose.runtime.internal.a(1877559199, ComposableSingletons$PhotoHelpScreenKt$lambda_4$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda5 = new androidx.compose.runtime.internal.a(-460848404, ComposableSingletons$PhotoHelpScreenKt$lambda_5$1.INSTANCE, false);

    /**
     * No initializer depends on another field, so line order affects only the order in which the
     * lambda classes initialize.
     */
    public static final androidx.compose.runtime.internal.a lambda6 = new androidx.compose.runtime.internal.a(-1312335677, ComposableSingletons$PhotoHelpScreenKt$lambda_6$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda7 = new androidx.compose.runtime.internal.a(-1967633464, ComposableSingletons$PhotoHelpScreenKt$lambda_7$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda8 = new androidx.compose.runtime.internal.a(-955605957, ComposableSingletons$PhotoHelpScreenKt$lambda_8$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda9 = new androidx.compose.runtime.internal.a(1954668573, ComposableSingletons$PhotoHelpScreenKt$lambda_9$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda10 = new androidx.compose.runtime.internal.a(1312189413, ComposableSingletons$PhotoHelpScreenKt$lambda_10$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda11 = new androidx.compose.runtime.internal.a(-687030423, ComposableSingletons$PhotoHelpScreenKt$lambda_11$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda12 = new androidx.compose.runtime.internal.a(-116077792, ComposableSingletons$PhotoHelpScreenKt$lambda_12$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda13 = new androidx.compose.runtime.internal.a(-514327228, ComposableSingletons$PhotoHelpScreenKt$lambda_13$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda14 = new androidx.compose.runtime.internal.a(-677550981, ComposableSingletons$PhotoHelpScreenKt$lambda_14$1.INSTANCE, false);
    /**
     * A failure while initializing any referenced lambda class makes this whole holder unusable,
     * not just lambda15.
     */
    public static final androidx.compose.runtime.internal.a lambda15 = new androidx.compose.runtime.internal.a(1148084796, ComposableSingletons$PhotoHelpScreenKt$lambda_15$1.INSTANCE, false);

}
