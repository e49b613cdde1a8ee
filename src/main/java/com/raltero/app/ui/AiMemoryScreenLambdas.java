/*
 * Holds twelve instances of a that the class initializer builds once and publishes as public
 * static final fields, so all readers share the same objects while the class stays loaded. Each
 * instance is constructed from its own fixed integer, the object stored in the INSTANCE field of a
 * separate block class, and false. No field can be read before the static block below completes,
 * because Java finishes class initialization before any static field is read.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

// Composable lambda singletons of the AI memory screen.
public abstract class AiMemoryScreenLambdas {
   /**
    * Declared in name order, so lambda10 to lambda12 sit before lambda2. Only the assignment order
    * in the static block counts, and it runs from 1 to 12.
    */
   public static final a lambda1;
   public static final a lambda10;
   public static final a lambda11;
   public static final a lambda12;
   public static final a lambda2;
   public static final a lambda3;
   public static final a lambda4;
   public static final a lambda5;
   public static final a lambda6;
   public static final a lambda7;
   public static final a lambda8;
   public static final a lambda9;

   static {
      ComposableSingletons$AiMemoryScreenKt$lambda_1$1 block1 = ComposableSingletons$AiMemoryScreenKt$lambda_1$1.INSTANCE;
      lambda1 = new a(631640527, block1, false);
      ComposableSingletons$AiMemoryScreenKt$lambda_2$1 block2 = ComposableSingletons$AiMemoryScreenKt$lambda_2$1.INSTANCE;
      lambda2 = new a(-1311839920, block2, false);
      ComposableSingletons$AiMemoryScreenKt$lambda_3$1 block3 = ComposableSingletons$AiMemoryScreenKt$lambda_3$1.INSTANCE;
      lambda3 = new a(-1657194271, block3, false);
      ComposableSingletons$AiMemoryScreenKt$lambda_4$1 block4 = ComposableSingletons$AiMemoryScreenKt$lambda_4$1.INSTANCE;
      lambda4 = new a(1451990479, block4, false);
      ComposableSingletons$AiMemoryScreenKt$lambda_5$1 block5 = ComposableSingletons$AiMemoryScreenKt$lambda_5$1.INSTANCE;
      lambda5 = new a(-307369392, block5, false);
      ComposableSingletons$AiMemoryScreenKt$lambda_6$1 block6 = ComposableSingletons$AiMemoryScreenKt$lambda_6$1.INSTANCE;
      lambda6 = new a(1872105841, block6, false);
      ComposableSingletons$AiMemoryScreenKt$lambda_7$1 block7 = ComposableSingletons$AiMemoryScreenKt$lambda_7$1.INSTANCE;
      lambda7 = new a(1531455562, block7, false);
      ComposableSingletons$AiMemoryScreenKt$lambda_8$1 block8 = ComposableSingletons$AiMemoryScreenKt$lambda_8$1.INSTANCE;
      lambda8 = new a(-801735083, block8, false);
      ComposableSingletons$AiMemoryScreenKt$lambda_9$1 block9 = ComposableSingletons$AiMemoryScreenKt$lambda_9$1.INSTANCE;
      lambda9 = new a(1845869271, block9, false);
      ComposableSingletons$AiMemoryScreenKt$lambda_10$1 block10 = ComposableSingletons$AiMemoryScreenKt$lambda_10$1.INSTANCE;
      lambda10 = new a(1479892636, block10, false);
      ComposableSingletons$AiMemoryScreenKt$lambda_11$1 block11 = ComposableSingletons$AiMemoryScreenKt$lambda_11$1.INSTANCE;
      lambda11 = new a(984508269, block11, false);
      ComposableSingletons$AiMemoryScreenKt$lambda_12$1 block12 = ComposableSingletons$AiMemoryScreenKt$lambda_12$1.INSTANCE;
      // Every blank static final field must be assigned exactly once in this block or the class
      // will not compile, so a new field needs its own pair of lines here.
      lambda12 = new a(1419317796, block12, false);
   }
}
