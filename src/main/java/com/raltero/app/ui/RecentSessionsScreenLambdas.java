/*
 * Holds six shared static instances for the recent sessions screen. Each is built once, when the
 * class initializes, from its own integer constant, the singleton INSTANCE of the matching
 * ComposableSingletons lambda class, and false.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

public abstract class RecentSessionsScreenLambdas {
  /**
   * Field N wraps lambda_N; the abstract class is only a holder for these fields.
   */
  public static final a recentSessionsLambda1 = new a(947868074, ComposableSingletons$RecentSessionsScreenKt$lambda_1$1.INSTANCE, false);
  public static final a recentSessionsLambda2 = new a(-1935394837, ComposableSingletons$RecentSessionsScreenKt$lambda_2$1.INSTANCE, false);
  public static final a recentSessionsLambda3 = new a(-1469315232, ComposableSingletons$RecentSessionsScreenKt$lambda_3$1.INSTANCE, false);
  public static final a recentSessionsLambda4 = new a(830349342, ComposableSingletons$RecentSessionsScreenKt$lambda_4$1.INSTANCE, false);
  public static final a recentSessionsLambda5 = new a(87204217, ComposableSingletons$RecentSessionsScreenKt$lambda_5$1.INSTANCE, false);
  public static final a recentSessionsLambda6 = new a(38024029, ComposableSingletons$RecentSessionsScreenKt$lambda_6$1.INSTANCE, false);
}
