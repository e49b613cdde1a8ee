/*
 * Holds ten static fields of type a, each built once at class initialization from an integer, the
 * INSTANCE of the nested singleton class with the same number, and false, so screen code always
 * reads the same shared objects.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

// Composable lambda singletons used by the document analysis screen.
public abstract class DocumentAnalysisScreenLambdas {
   /**
    * Field lambdaN wraps the INSTANCE of lambda_N; being static final, each field must be assigned
    * exactly once in the block below.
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
   public static final a lambda10;

   static {
      // Runs in textual order when any field is first read; reading each INSTANCE also initializes
      // that singleton class, so the first access loads all ten.
      lambda1 = new a(73136751, ComposableSingletons$DocumentAnalysisScreenKt$lambda_1$1.INSTANCE, false);
      lambda2 = new a(-1219506698, ComposableSingletons$DocumentAnalysisScreenKt$lambda_2$1.INSTANCE, false);
      lambda3 = new a(1597725623, ComposableSingletons$DocumentAnalysisScreenKt$lambda_3$1.INSTANCE, false);
      lambda4 = new a(2028888041, ComposableSingletons$DocumentAnalysisScreenKt$lambda_4$1.INSTANCE, false);
      lambda5 = new a(208305751, ComposableSingletons$DocumentAnalysisScreenKt$lambda_5$1.INSTANCE, false);
      lambda6 = new a(-615505064, ComposableSingletons$DocumentAnalysisScreenKt$lambda_6$1.INSTANCE, false);
      lambda7 = new a(743700539, ComposableSingletons$DocumentAnalysisScreenKt$lambda_7$1.INSTANCE, false);
      lambda8 = new a(1455876055, ComposableSingletons$DocumentAnalysisScreenKt$lambda_8$1.INSTANCE, false);
      lambda9 = new a(1072461878, ComposableSingletons$DocumentAnalysisScreenKt$lambda_9$1.INSTANCE, false);
      lambda10 = new a(538025071, ComposableSingletons$DocumentAnalysisScreenKt$lambda_10$1.INSTANCE, false);
   }
}
