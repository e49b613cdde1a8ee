/*
 * Holds eight shared static instances for the daily listen screen, each built once at class
 * initialization from its own integer constant, the singleton INSTANCE of the matching
 * ComposableSingletons lambda class, and false.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

public abstract class DailyListenScreenLambdas {
  /**
   * Field N wraps lambda_N, and every field passes false as its last argument.
   */
  public static final a dailyListenLambda1 = new a(407831491, ComposableSingletons$DailyListenScreenKt$lambda_1$1.INSTANCE, false);
  public static final a dailyListenLambda2 = new a(784192162, ComposableSingletons$DailyListenScreenKt$lambda_2$1.INSTANCE, false);
  public static final a dailyListenLambda3 = new a(2133629204, ComposableSingletons$DailyListenScreenKt$lambda_3$1.INSTANCE, false);
  public static final a dailyListenLambda4 = new a(1394907915, ComposableSingletons$DailyListenScreenKt$lambda_4$1.INSTANCE, false);
  public static final a dailyListenLambda5 = new a(572160087, ComposableSingletons$DailyListenScreenKt$lambda_5$1.INSTANCE, false);
  public static final a dailyListenLambda6 = new a(280745972, ComposableSingletons$DailyListenScreenKt$lambda_6$1.INSTANCE, false);
  public static final a dailyListenLambda7 = new a(453607567, ComposableSingletons$DailyListenScreenKt$lambda_7$1.INSTANCE, false);
  public static final a dailyListenLambda8 = new a(-659667697, ComposableSingletons$DailyListenScreenKt$lambda_8$1.INSTANCE, false);
}
