/*
 * Holds six shared static instances for the wrong answer screen, each built once at class
 * initialization from its own integer constant, the singleton INSTANCE of the matching
 * ComposableSingletons lambda class, and false.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

public abstract class WrongAnswerScreenLambdas {
  /**
   * Field N wraps lambda_N, and the abstract class exists only to hold these fields.
   */
  public static final a wrongAnswerLambda1 = new a(-1482246351, ComposableSingletons$WrongAnswerScreenKt$lambda_1$1.INSTANCE, false);
  public static final a wrongAnswerLambda2 = new a(853175474, ComposableSingletons$WrongAnswerScreenKt$lambda_2$1.INSTANCE, false);
  public static final a wrongAnswerLambda3 = new a(637368899, ComposableSingletons$WrongAnswerScreenKt$lambda_3$1.INSTANCE, false);
  public static final a wrongAnswerLambda4 = new a(-359723685, ComposableSingletons$WrongAnswerScreenKt$lambda_4$1.INSTANCE, false);
  public static final a wrongAnswerLambda5 = new a(-882133044, ComposableSingletons$WrongAnswerScreenKt$lambda_5$1.INSTANCE, false);
  public static final a wrongAnswerLambda6 = new a(-1406651268, ComposableSingletons$WrongAnswerScreenKt$lambda_6$1.INSTANCE, false);
}
