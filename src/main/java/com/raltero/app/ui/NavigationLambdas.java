/*
 * Keeps four shared values of type a, built once in the static initializer, each from a fixed int
 * key, a ComposableSingletons$NavigationKt lambda INSTANCE, and false.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

public abstract class NavigationLambdas {
    public static final a navigationLambda1;

    public static final a navigationLambda2;

    public static final a navigationLambda3;

    public static final a navigationLambda4;
    static {
        navigationLambda1 = new a(1653058372, ComposableSingletons$NavigationKt$lambda_1$1.INSTANCE, false);
        navigationLambda2 = new a(938228594, ComposableSingletons$NavigationKt$lambda_2$1.INSTANCE, false);
        navigationLambda3 = new a(1493156787, ComposableSingletons$NavigationKt$lambda_3$1.INSTANCE, false);
        navigationLambda4 = new a(2054335082, ComposableSingletons$NavigationKt$lambda_4$1.INSTANCE, false);
    }

}
