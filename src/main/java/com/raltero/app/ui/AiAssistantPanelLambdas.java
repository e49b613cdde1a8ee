/*
 * Creates four instances of a once, during class initialization, and publishes them as public
 * static final fields so every caller reads the same objects. Each one is built from a fixed
 * integer, the object in the INSTANCE field of its own block class, and false, and no two fields
 * share an integer.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

// Composable lambda singletons of the AI assistant panel.
public abstract class AiAssistantPanelLambdas {
   public static final a lambda1;
   public static final a lambda2;
   public static final a lambda3;
   public static final a lambda4;

   static {
      ComposableSingletons$AiAssistantPanelKt$lambda_1$1 block1 = ComposableSingletons$AiAssistantPanelKt$lambda_1$1.INSTANCE;
      lambda1 = new a(-826937829, block1, false);
      ComposableSingletons$AiAssistantPanelKt$lambda_2$1 block2 = ComposableSingletons$AiAssistantPanelKt$lambda_2$1.INSTANCE;
      lambda2 = new a(-621493042, block2, false);
      ComposableSingletons$AiAssistantPanelKt$lambda_3$1 block3 = ComposableSingletons$AiAssistantPanelKt$lambda_3$1.INSTANCE;
      lambda3 = new a(-448689609, block3, false);
      ComposableSingletons$AiAssistantPanelKt$lambda_4$1 block4 = ComposableSingletons$AiAssistantPanelKt$lambda_4$1.INSTANCE;
      lambda4 = new a(-1083298841, block4, false);
   }
}
