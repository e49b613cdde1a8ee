/*
 * Holds three shared values for the usage bill screen. Each is created once, when the class is
 * initialised, from a distinct integer key, the INSTANCE singleton of the lambda class with the
 * same number, and false.
 */
package com.raltero.app.ui;

public abstract class UsageBillLambdas {
    public static final androidx.compose.runtime.internal.a usageBillLambda1 = new androidx.compose.runtime.internal.a(727299325, ComposableSingletons$UsageBillScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a usageBillLambda2 = new androidx.compose.runtime.internal.a(-1586455651, ComposableSingletons$UsageBillScreenKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a usageBillLambda3 = new androidx.compose.runtime.internal.a(619040433, ComposableSingletons$UsageBillScreenKt$lambda_3$1.INSTANCE, false);
}
