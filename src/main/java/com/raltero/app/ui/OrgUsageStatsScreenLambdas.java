/*
 * Builds six instances of a once, in the class initializer, and exposes them as public static
 * final fields that every reader shares. Each comes from a fixed integer, the object in the
 * INSTANCE field of a block class of its own, and false, and the six integers are distinct.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

// Composable lambda singletons of the organization usage statistics screen.
public abstract class OrgUsageStatsScreenLambdas {
   public static final a lambda1;
   public static final a lambda2;
   public static final a lambda3;
   public static final a lambda4;
   public static final a lambda5;
   public static final a lambda6;

   static {
      ComposableSingletons$OrgUsageStatsScreenKt$lambda_1$1 block1 = ComposableSingletons$OrgUsageStatsScreenKt$lambda_1$1.INSTANCE;
      // For every field in this file, the constructor arguments are split over several lines. This
      // is layout only and does not change the call.
      lambda1 = new a(
         897651909, block1, false
      );
      ComposableSingletons$OrgUsageStatsScreenKt$lambda_2$1 block2 = ComposableSingletons$OrgUsageStatsScreenKt$lambda_2$1.INSTANCE;
      lambda2 = new a(
         -937468892, block2, false
      );
      ComposableSingletons$OrgUsageStatsScreenKt$lambda_3$1 block3 = ComposableSingletons$OrgUsageStatsScreenKt$lambda_3$1.INSTANCE;
      lambda3 = new a(
         -540354975, block3, false
      );
      ComposableSingletons$OrgUsageStatsScreenKt$lambda_4$1 block4 = ComposableSingletons$OrgUsageStatsScreenKt$lambda_4$1.INSTANCE;
      lambda4 = new a(
         -884917777, block4, false
      );
      ComposableSingletons$OrgUsageStatsScreenKt$lambda_5$1 block5 = ComposableSingletons$OrgUsageStatsScreenKt$lambda_5$1.INSTANCE;
      lambda5 = new a(
         -540797491, block5, false
      );
      ComposableSingletons$OrgUsageStatsScreenKt$lambda_6$1 block6 = ComposableSingletons$OrgUsageStatsScreenKt$lambda_6$1.INSTANCE;
      lambda6 = new a(
         -189381426, block6, false
      );
   }
}
