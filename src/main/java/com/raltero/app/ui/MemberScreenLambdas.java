/*
 * Keeps five shared values of type a, each built once in the static initializer from a fixed int
 * key, the INSTANCE singleton of a matching ComposableSingletons$MemberScreenKt lambda class, and
 * false.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

public abstract class MemberScreenLambdas {
    public static final a memberScreenLambda1;

    public static final a memberScreenLambda2;

    public static final a memberScreenLambda3;

    public static final a memberScreenLambda4;

    public static final a memberScreenLambda5;
    static {
        // Field N is paired with lambda_N's INSTANCE; a new field needs both a declaration above
        // and an assignment here.
        memberScreenLambda1 = new a(72599853, ComposableSingletons$MemberScreenKt$lambda_1$1.INSTANCE, false);
        memberScreenLambda2 = new a(400795084, ComposableSingletons$MemberScreenKt$lambda_2$1.INSTANCE, false);
        memberScreenLambda3 = new a(-193807822, ComposableSingletons$MemberScreenKt$lambda_3$1.INSTANCE, false);
        memberScreenLambda4 = new a(-631066519, ComposableSingletons$MemberScreenKt$lambda_4$1.INSTANCE, false);
        memberScreenLambda5 = new a(231643868, ComposableSingletons$MemberScreenKt$lambda_5$1.INSTANCE, false);
    }

}
