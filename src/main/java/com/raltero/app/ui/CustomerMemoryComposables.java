/*
 * Holds two static a instances created at class load, each pairing an integer key with one
 * generated lambda singleton.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

public abstract class CustomerMemoryComposables {
    public static final a customerMemoryLambda1 = new a(-1526360413, ComposableSingletons$CustomerMemoryScreenKt$lambda_1$1.INSTANCE, false);
    public static final a customerMemoryLambda2 = new a(1873425572, ComposableSingletons$CustomerMemoryScreenKt$lambda_2$1.INSTANCE, false);
}
