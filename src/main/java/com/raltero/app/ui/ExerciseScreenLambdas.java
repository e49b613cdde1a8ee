/*
 * Creates five instances of a in the class initializer and publishes them as public static final
 * fields, so each is built once and shared by every reader. Every instance is made from its own
 * fixed integer, the object in the INSTANCE field of a matching block class, and false.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

// Composable lambda singletons of the exercise screen.
public abstract class ExerciseScreenLambdas {
   public static final a lambda1;
   public static final a lambda2;
   public static final a lambda3;
   public static final a lambda4;
   public static final a lambda5;

   static {
      ComposableSingletons$ExerciseScreenKt$lambda_1$1 block1 = ComposableSingletons$ExerciseScreenKt$lambda_1$1.INSTANCE;
      lambda1 = new a(1184875872, block1, false);
      ComposableSingletons$ExerciseScreenKt$lambda_2$1 block2 = ComposableSingletons$ExerciseScreenKt$lambda_2$1.INSTANCE;
      lambda2 = new a(-1699368702, block2, false);
      ComposableSingletons$ExerciseScreenKt$lambda_3$1 block3 = ComposableSingletons$ExerciseScreenKt$lambda_3$1.INSTANCE;
      lambda3 = new a(-246095067, block3, false);
      ComposableSingletons$ExerciseScreenKt$lambda_4$1 block4 = ComposableSingletons$ExerciseScreenKt$lambda_4$1.INSTANCE;
      lambda4 = new a(1032360532, block4, false);
      ComposableSingletons$ExerciseScreenKt$lambda_5$1 block5 = ComposableSingletons$ExerciseScreenKt$lambda_5$1.INSTANCE;
      // Assignments run in field-number order. A field added above must also be assigned in this
      // block, because a blank static final left unassigned stops compilation.
      lambda5 = new a(1158525753, block5, false);
   }
}
