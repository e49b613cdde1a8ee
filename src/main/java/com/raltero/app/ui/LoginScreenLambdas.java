/*
 * Holds nine shared static instances for the login screen, each built once at class initialization
 * from its own integer constant, the singleton INSTANCE of the matching ComposableSingletons
 * lambda class, and false.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

public abstract class LoginScreenLambdas {
  /**
   * Field N wraps lambda_N, and no integer constant is shared between fields.
   */
  public static final a loginLambda1 = new a(-1351967600, ComposableSingletons$LoginScreenKt$lambda_1$1.INSTANCE, false);
  public static final a loginLambda2 = new a(-38598876, ComposableSingletons$LoginScreenKt$lambda_2$1.INSTANCE, false);
  public static final a loginLambda3 = new a(968470882, ComposableSingletons$LoginScreenKt$lambda_3$1.INSTANCE, false);
  public static final a loginLambda4 = new a(-1589882970, ComposableSingletons$LoginScreenKt$lambda_4$1.INSTANCE, false);
  public static final a loginLambda5 = new a(-380880285, ComposableSingletons$LoginScreenKt$lambda_5$1.INSTANCE, false);
  public static final a loginLambda6 = new a(-740346360, ComposableSingletons$LoginScreenKt$lambda_6$1.INSTANCE, false);
  public static final a loginLambda7 = new a(790996202, ComposableSingletons$LoginScreenKt$lambda_7$1.INSTANCE, false);
  public static final a loginLambda8 = new a(1440371761, ComposableSingletons$LoginScreenKt$lambda_8$1.INSTANCE, false);
  public static final a loginLambda9 = new a(60679496, ComposableSingletons$LoginScreenKt$lambda_9$1.INSTANCE, false);
}
