/*
 * Holds two static final instances created once at class load, each built from a distinct integer
 * key, the INSTANCE singleton of the matching lambda class, and false.
 */
package com.raltero.app.remote.ui;

import org.jetbrains.annotations.NotNull;

public abstract class RemoteKbmScreenLambdas {

    @NotNull
    public static final androidx.compose.runtime.internal.a lambda1 = new androidx.compose.runtime.internal.a(2113757779, ComposableSingletons$RemoteKbmScreenKt$lambda_1$1.INSTANCE, false);

    @NotNull
    public static final androidx.compose.runtime.internal.a lambda2 = new androidx.compose.runtime.internal.a(-350542494, ComposableSingletons$RemoteKbmScreenKt$lambda_2$1.INSTANCE, false);
}
