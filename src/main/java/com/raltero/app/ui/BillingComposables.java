/*
 * Keeps eight shared wrapper objects, each pairing a literal int with the INSTANCE singleton of
 * the billing-screen lambda class of the same number and passing false. Callers read them as
 * static fields. All eight are built together when the class initializes, so every read returns
 * the same object.
 */
package com.raltero.app.ui;

/**
 * Declared abstract, so it cannot be created with new, and its fields are read through the class
 * name.
 */
public abstract class BillingComposables {

    public static final androidx.compose.runtime.internal.a lambda1 = new androidx.compose.runtime.internal.a(669900766, ComposableSingletons$BillingScreensKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda2 = new androidx.compose.runtime.internal.a(356662254, ComposableSingletons$BillingScreensKt$lambda_2$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda3 = new androidx.compose.runtime.internal.a(1597640647, ComposableSingletons$BillingScreensKt$lambda_3$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda4 = new androidx.compose.runtime.internal.a(2111872688, ComposableSingletons$BillingScreensKt$lambda_4$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda5 = new androidx.compose.runtime.internal.a(652693742, ComposableSingletons$BillingScreensKt$lambda_5$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda6 = new androidx.compose.runtime.internal.a(-384182817, ComposableSingletons$BillingScreensKt$lambda_6$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda7 = new androidx.compose.runtime.internal.a(-237582150, ComposableSingletons$BillingScreensKt$lambda_7$1.INSTANCE, false);
    /**
     * Field number N always wraps lambda_N$1, from lambda1 through this one, so keep that pairing
     * when adding or moving lines.
     */
    public static final androidx.compose.runtime.internal.a lambda8 = new androidx.compose.runtime.internal.a(1287912563, ComposableSingletons$BillingScreensKt$lambda_8$1.INSTANCE, false);

}
