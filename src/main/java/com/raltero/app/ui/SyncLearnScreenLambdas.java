/*
 * Creates five instances of a once, when the class is initialized, and shares them through public
 * static final fields. Each is constructed from its own fixed integer, the object in the INSTANCE
 * field of a matching block class, and false.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

// Composable lambda singletons of the sync learning screen.
public abstract class SyncLearnScreenLambdas {
   public static final a lambda1;
   public static final a lambda2;
   public static final a lambda3;
   public static final a lambda4;
   public static final a lambda5;

   static {
      ComposableSingletons$SyncLearnScreenKt$lambda_1$1 block1 = ComposableSingletons$SyncLearnScreenKt$lambda_1$1.INSTANCE;
      lambda1 = new a(1944369621, block1, false);
      ComposableSingletons$SyncLearnScreenKt$lambda_2$1 block2 = ComposableSingletons$SyncLearnScreenKt$lambda_2$1.INSTANCE;
      lambda2 = new a(437693910, block2, false);
      ComposableSingletons$SyncLearnScreenKt$lambda_3$1 block3 = ComposableSingletons$SyncLearnScreenKt$lambda_3$1.INSTANCE;
      lambda3 = new a(-756723754, block3, false);
      ComposableSingletons$SyncLearnScreenKt$lambda_4$1 block4 = ComposableSingletons$SyncLearnScreenKt$lambda_4$1.INSTANCE;
      lambda4 = new a(1349349780, block4, false);
      ComposableSingletons$SyncLearnScreenKt$lambda_5$1 block5 = ComposableSingletons$SyncLearnScreenKt$lambda_5$1.INSTANCE;
      // This is the last of five assignments made in field order. Any added field must be assigned
      // in this block too, as blank static finals require.
      lambda5 = new a(-1769540376, block5, false);
   }
}
