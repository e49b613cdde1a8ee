/*
 * Holds eight public static final instances of a, each built once during class initialization from
 * an integer constant, the INSTANCE singleton of one ComposableSingletons$CodeSubmissionScreenKt
 * lambda class, and the flag false, so every caller shares one object per lambda.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

/**
 * The class is abstract and has only static fields, so it is never instantiated, and reading any
 * one field initializes all eight.
 */
public abstract class CodeSubmissionScreenLambdas {
   public static final a codeSubmissionLambda1 = new a(434956953, ComposableSingletons$CodeSubmissionScreenKt$lambda_1$1.INSTANCE, false);
   public static final a codeSubmissionLambda2 = new a(989885146, ComposableSingletons$CodeSubmissionScreenKt$lambda_2$1.INSTANCE, false);
   public static final a codeSubmissionLambda3 = new a(-1682213223, ComposableSingletons$CodeSubmissionScreenKt$lambda_3$1.INSTANCE, false);
   public static final a codeSubmissionLambda4 = new a(-772603582, ComposableSingletons$CodeSubmissionScreenKt$lambda_4$1.INSTANCE, false);
   public static final a codeSubmissionLambda5 = new a(1246640520, ComposableSingletons$CodeSubmissionScreenKt$lambda_5$1.INSTANCE, false);
   public static final a codeSubmissionLambda6 = new a(-1527879073, ComposableSingletons$CodeSubmissionScreenKt$lambda_6$1.INSTANCE, false);
   public static final a codeSubmissionLambda7 = new a(1661041052, ComposableSingletons$CodeSubmissionScreenKt$lambda_7$1.INSTANCE, false);
   public static final a codeSubmissionLambda8 = new a(-668439909, ComposableSingletons$CodeSubmissionScreenKt$lambda_8$1.INSTANCE, false);
}
