/*
 * Holds two shared static instances for the meeting summary screen, each built once from its own
 * integer constant, the matching ComposableSingletons lambda INSTANCE, and false.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

public abstract class MeetingSummaryScreenLambdas {
  public static final a meetingSummaryLambda1 = new a(1531350476, ComposableSingletons$MeetingSummaryScreenKt$lambda_1$1.INSTANCE, false);
  public static final a meetingSummaryLambda2 = new a(-1708009169, ComposableSingletons$MeetingSummaryScreenKt$lambda_2$1.INSTANCE, false);
}
