/*
 * Holds six static final instances created once at class load, each built from a distinct integer
 * key, the INSTANCE singleton of a lambda class for the admin grant-quota screen, and false.
 */
package com.raltero.app.ui;

import org.jetbrains.annotations.NotNull;

public abstract class AdminGrantQuotaLambdas {

    /**
     * Fields lambda1 through lambda6 pair, in order, with the lambda_1 through lambda_6
     * singletons.
     */
    @NotNull
    public static final androidx.compose.runtime.internal.a lambda1 = new androidx.compose.runtime.internal.a(1656495845, ComposableSingletons$AdminGrantQuotaScreenKt$lambda_1$1.INSTANCE, false);

    @NotNull
    public static final androidx.compose.runtime.internal.a lambda2 = new androidx.compose.runtime.internal.a(380715174, ComposableSingletons$AdminGrantQuotaScreenKt$lambda_2$1.INSTANCE, false);

    @NotNull
    public static final androidx.compose.runtime.internal.a lambda3 = new androidx.compose.runtime.internal.a(301436364, ComposableSingletons$AdminGrantQuotaScreenKt$lambda_3$1.INSTANCE, false);

    @NotNull
    public static final androidx.compose.runtime.internal.a lambda4 = new androidx.compose.runtime.internal.a(-1103178716, ComposableSingletons$AdminGrantQuotaScreenKt$lambda_4$1.INSTANCE, false);

    @NotNull
    public static final androidx.compose.runtime.internal.a lambda5 = new androidx.compose.runtime.internal.a(-1661162779, ComposableSingletons$AdminGrantQuotaScreenKt$lambda_5$1.INSTANCE, false);

    @NotNull
    public static final androidx.compose.runtime.internal.a lambda6 = new androidx.compose.runtime.internal.a(-42456306, ComposableSingletons$AdminGrantQuotaScreenKt$lambda_6$1.INSTANCE, false);
}
