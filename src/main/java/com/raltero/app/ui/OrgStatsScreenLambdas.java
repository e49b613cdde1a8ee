/*
 * Creates nine instances of a during class initialization and publishes them as public static
 * final fields, so all readers share one object per field for as long as the class stays loaded.
 * Each instance takes a fixed integer, the object in the INSTANCE field of its own block class,
 * and false, and no two fields share an integer.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

// Composable lambda singletons of the organization statistics screen.
public abstract class OrgStatsScreenLambdas {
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
      // Each block object is first copied into a local and then passed on. Assignments go from
      // lambda1 to lambda9, matching the field order above.
      ComposableSingletons$OrgStatsScreenKt$lambda_1$1 block1 = ComposableSingletons$OrgStatsScreenKt$lambda_1$1.INSTANCE;
      lambda1 = new a(-1911649836, block1, false);
      ComposableSingletons$OrgStatsScreenKt$lambda_2$1 block2 = ComposableSingletons$OrgStatsScreenKt$lambda_2$1.INSTANCE;
      lambda2 = new a(1165596373, block2, false);
      ComposableSingletons$OrgStatsScreenKt$lambda_3$1 block3 = ComposableSingletons$OrgStatsScreenKt$lambda_3$1.INSTANCE;
      lambda3 = new a(1060632498, block3, false);
      ComposableSingletons$OrgStatsScreenKt$lambda_4$1 block4 = ComposableSingletons$OrgStatsScreenKt$lambda_4$1.INSTANCE;
      lambda4 = new a(169863182, block4, false);
      ComposableSingletons$OrgStatsScreenKt$lambda_5$1 block5 = ComposableSingletons$OrgStatsScreenKt$lambda_5$1.INSTANCE;
      lambda5 = new a(-1138499247, block5, false);
      ComposableSingletons$OrgStatsScreenKt$lambda_6$1 block6 = ComposableSingletons$OrgStatsScreenKt$lambda_6$1.INSTANCE;
      lambda6 = new a(-844967689, block6, false);
      ComposableSingletons$OrgStatsScreenKt$lambda_7$1 block7 = ComposableSingletons$OrgStatsScreenKt$lambda_7$1.INSTANCE;
      lambda7 = new a(854040110, block7, false);
      ComposableSingletons$OrgStatsScreenKt$lambda_8$1 block8 = ComposableSingletons$OrgStatsScreenKt$lambda_8$1.INSTANCE;
      lambda8 = new a(-1412858261, block8, false);
      ComposableSingletons$OrgStatsScreenKt$lambda_9$1 block9 = ComposableSingletons$OrgStatsScreenKt$lambda_9$1.INSTANCE;
      // A new field needs its own assignment here, because a blank static final must be set
      // exactly once in the initializer.
      lambda9 = new a(1556853087, block9, false);
   }
}
