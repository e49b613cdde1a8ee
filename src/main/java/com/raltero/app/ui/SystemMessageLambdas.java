/*
 * Holds three public constants, lambda1 to lambda3, each made once at class initialization. Each
 * wraps the ComposableSingletons$SystemMessageScreenKt$lambda_N$1 singleton of the matching number
 * in an a object, with a fixed integer and false. The fields never change afterward.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

public abstract class SystemMessageLambdas {
    public static final a lambda1;
    public static final a lambda2;
    public static final a lambda3;

    static {
        ComposableSingletons$SystemMessageScreenKt$lambda_1$1 content1 = ComposableSingletons$SystemMessageScreenKt$lambda_1$1.INSTANCE;
        lambda1 = new a(849795652, content1, false);
        ComposableSingletons$SystemMessageScreenKt$lambda_2$1 content2 = ComposableSingletons$SystemMessageScreenKt$lambda_2$1.INSTANCE;
        lambda2 = new a(1224769747, content2, false);
        ComposableSingletons$SystemMessageScreenKt$lambda_3$1 content3 = ComposableSingletons$SystemMessageScreenKt$lambda_3$1.INSTANCE;
        lambda3 = new a(-1618896168, content3, false);
    }
}
