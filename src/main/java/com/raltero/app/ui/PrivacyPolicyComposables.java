/*
 * Holds twenty-three static instances of a, all built the same way: an int literal, the INSTANCE
 * singleton of the class whose suffix matches the field's number, and false. Readers take a field
 * directly, and since the class is abstract it is not instantiated directly.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

// Cached composable lambdas used by the privacy policy screen.
public abstract class PrivacyPolicyComposables {

    /**
     * Java initializes these fields once, in the order written, the first time the class is
     * touched, so reading any one field builds all twenty-three.
     */
    public static final a lambda_1 = new a(617256005, ComposableSingletons$PrivacyPolicyScreenKt$lambda_1$1.INSTANCE, false);

    public static final a lambda_2 = new a(-1202667898, ComposableSingletons$PrivacyPolicyScreenKt$lambda_2$1.INSTANCE, false);

    public static final a lambda_3 = new a(522619511, ComposableSingletons$PrivacyPolicyScreenKt$lambda_3$1.INSTANCE, false);

    public static final a lambda_4 = new a(476132320, ComposableSingletons$PrivacyPolicyScreenKt$lambda_4$1.INSTANCE, false);

    public static final a lambda_5 = new a(-2108184129, ComposableSingletons$PrivacyPolicyScreenKt$lambda_5$1.INSTANCE, false);

    public static final a lambda_6 = new a(-397533282, ComposableSingletons$PrivacyPolicyScreenKt$lambda_6$1.INSTANCE, false);

    public static final a lambda_7 = new a(1313117565, ComposableSingletons$PrivacyPolicyScreenKt$lambda_7$1.INSTANCE, false);

    /**
     * The int literals differ from field to field across the whole class, so keep each literal
     * beside the INSTANCE it is listed with when moving or adding fields.
     */
    public static final a lambda_8 = new a(-1271198884, ComposableSingletons$PrivacyPolicyScreenKt$lambda_8$1.INSTANCE, false);

    public static final a lambda_9 = new a(439451963, ComposableSingletons$PrivacyPolicyScreenKt$lambda_9$1.INSTANCE, false);

    public static final a lambda_10 = new a(-2144864486, ComposableSingletons$PrivacyPolicyScreenKt$lambda_10$1.INSTANCE, false);

    public static final a lambda_11 = new a(1912650132, ComposableSingletons$PrivacyPolicyScreenKt$lambda_11$1.INSTANCE, false);

    public static final a lambda_12 = new a(320277930, ComposableSingletons$PrivacyPolicyScreenKt$lambda_12$1.INSTANCE, false);

    public static final a lambda_13 = new a(-1499645973, ComposableSingletons$PrivacyPolicyScreenKt$lambda_13$1.INSTANCE, false);

    public static final a lambda_14 = new a(225641436, ComposableSingletons$PrivacyPolicyScreenKt$lambda_14$1.INSTANCE, false);

    /**
     * Numbering runs from 1 with no gaps, and each number appears once in the field name and once
     * in the INSTANCE class it wraps, as lambda_15 pairs with its lambda_15$1 class.
     */
    public static final a lambda_15 = new a(179154245, ComposableSingletons$PrivacyPolicyScreenKt$lambda_15$1.INSTANCE, false);

    public static final a lambda_16 = new a(1889805092, ComposableSingletons$PrivacyPolicyScreenKt$lambda_16$1.INSTANCE, false);

    public static final a lambda_17 = new a(-694511357, ComposableSingletons$PrivacyPolicyScreenKt$lambda_17$1.INSTANCE, false);

    public static final a lambda_18 = new a(1016139490, ComposableSingletons$PrivacyPolicyScreenKt$lambda_18$1.INSTANCE, false);

    public static final a lambda_19 = new a(-1568176959, ComposableSingletons$PrivacyPolicyScreenKt$lambda_19$1.INSTANCE, false);

    public static final a lambda_20 = new a(142473888, ComposableSingletons$PrivacyPolicyScreenKt$lambda_20$1.INSTANCE, false);

    public static final a lambda_21 = new a(1853124735, ComposableSingletons$PrivacyPolicyScreenKt$lambda_21$1.INSTANCE, false);

    public static final a lambda_22 = new a(-731191714, ComposableSingletons$PrivacyPolicyScreenKt$lambda_22$1.INSTANCE, false);

    /**
     * lambda_23 is the last field, and because every field is final and set in its declaration,
     * none can change after class initialization.
     */
    public static final a lambda_23 = new a(1615672057, ComposableSingletons$PrivacyPolicyScreenKt$lambda_23$1.INSTANCE, false);
}
