/*
 * Holds five public constants, lambda1 to lambda5, each built once in the static block. Each wraps
 * the ComposableSingletons$FeedbackScreenKt$lambda_N$1 singleton of the same number in an a
 * object, with its own integer and false.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

public abstract class FeedbackLambdas {
    public static final a lambda1;
    public static final a lambda2;
    public static final a lambda3;
    public static final a lambda4;
    public static final a lambda5;

    static {
        // Each step reads INSTANCE, passes it on and stores the result in a final field that is
        // assigned nowhere else.
        ComposableSingletons$FeedbackScreenKt$lambda_1$1 content1 = ComposableSingletons$FeedbackScreenKt$lambda_1$1.INSTANCE;
        lambda1 = new a(-1664986537, content1, false);
        ComposableSingletons$FeedbackScreenKt$lambda_2$1 content2 = ComposableSingletons$FeedbackScreenKt$lambda_2$1.INSTANCE;
        lambda2 = new a(686500312, content2, false);
        ComposableSingletons$FeedbackScreenKt$lambda_3$1 content3 = ComposableSingletons$FeedbackScreenKt$lambda_3$1.INSTANCE;
        lambda3 = new a(-844636585, content3, false);
        ComposableSingletons$FeedbackScreenKt$lambda_4$1 content4 = ComposableSingletons$FeedbackScreenKt$lambda_4$1.INSTANCE;
        lambda4 = new a(585100160, content4, false);
        ComposableSingletons$FeedbackScreenKt$lambda_5$1 content5 = ComposableSingletons$FeedbackScreenKt$lambda_5$1.INSTANCE;
        lambda5 = new a(337570368, content5, false);
    }
}
