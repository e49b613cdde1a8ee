/*
 * Exposes three shared a objects built once at class initialization, each from one
 * ComposableSingletons$VoiceprintAttendanceScreenKt lambda singleton, a distinct integer constant
 * and false.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

public abstract class VoiceprintAttendanceScreenLambdas {
   public static final a voiceprintLambda1 = new a(-1866871655, ComposableSingletons$VoiceprintAttendanceScreenKt$lambda_1$1.INSTANCE, false);
   public static final a voiceprintLambda2 = new a(1373925658, ComposableSingletons$VoiceprintAttendanceScreenKt$lambda_2$1.INSTANCE, false);
   public static final a voiceprintLambda3 = new a(-429040213, ComposableSingletons$VoiceprintAttendanceScreenKt$lambda_3$1.INSTANCE, false);
}
