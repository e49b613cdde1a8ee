/*
 * Keeps nine static fields of type a, each created once at class initialization from an integer,
 * the INSTANCE of the matching numbered singleton class, and false, so callers share one object
 * per field.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

// Composable lambda singletons used by the olympiad screen.
public abstract class OlympiadScreenLambdas {
   /**
    * The class is abstract and holds only these statics, so it is never instantiated directly and
    * its fields are read by class name.
    */
   public static final a lambda1;
   public static final a lambda2;
   public static final a lambda3;
   public static final a lambda4;
   public static final a lambda5;
   public static final a lambda6;
   public static final a lambda7;
   public static final a lambda8;
   public static final a lambda9;

   static {
      // The first read of any field runs this whole block and loads all nine singleton classes;
      // every call passes false last.
      lambda1 = new a(429477677, ComposableSingletons$OlympiadScreenKt$lambda_1$1.INSTANCE, false);
      lambda2 = new a(-788243410, ComposableSingletons$OlympiadScreenKt$lambda_2$1.INSTANCE, false);
      lambda3 = new a(213389480, ComposableSingletons$OlympiadScreenKt$lambda_3$1.INSTANCE, false);
      lambda4 = new a(733374445, ComposableSingletons$OlympiadScreenKt$lambda_4$1.INSTANCE, false);
      lambda5 = new a(-6804238, ComposableSingletons$OlympiadScreenKt$lambda_5$1.INSTANCE, false);
      lambda6 = new a(1288691794, ComposableSingletons$OlympiadScreenKt$lambda_6$1.INSTANCE, false);
      lambda7 = new a(972166532, ComposableSingletons$OlympiadScreenKt$lambda_7$1.INSTANCE, false);
      lambda8 = new a(-1383877202, ComposableSingletons$OlympiadScreenKt$lambda_8$1.INSTANCE, false);
      lambda9 = new a(1728700595, ComposableSingletons$OlympiadScreenKt$lambda_9$1.INSTANCE, false);
   }
}
