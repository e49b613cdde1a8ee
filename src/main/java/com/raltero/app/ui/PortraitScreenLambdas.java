/*
 * Exposes four shared a objects, each built once at class initialization from one
 * ComposableSingletons$PortraitScreenKt lambda singleton, its own integer constant and false.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

/**
 * The class is abstract and holds only static fields, so it is never instantiated.
 */
public abstract class PortraitScreenLambdas {
   public static final a portraitLambda1 = new a(216623074, ComposableSingletons$PortraitScreenKt$lambda_1$1.INSTANCE, false);
   public static final a portraitLambda2 = new a(926671843, ComposableSingletons$PortraitScreenKt$lambda_2$1.INSTANCE, false);
   public static final a portraitLambda3 = new a(-1818425371, ComposableSingletons$PortraitScreenKt$lambda_3$1.INSTANCE, false);
   public static final a portraitLambda4 = new a(-1522520777, ComposableSingletons$PortraitScreenKt$lambda_4$1.INSTANCE, false);
}
