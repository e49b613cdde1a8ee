/*
 * Holds thirteen instances of a, each built a single time when the class is initialized and then
 * shared through a public static final field. Every field follows one pattern: read the object in
 * a block class's INSTANCE field into a local, then pass a fixed integer, that object and false to
 * the constructor of a. The thirteen integers are all distinct. No field can be read before the
 * static block has finished, because Java completes class initialization first.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

// Composable lambda singletons of the favorite script screen.
public abstract class FavoriteScriptScreenLambdas {
   /**
    * Fields appear in name order, which puts lambda10 to lambda13 ahead of lambda2. Values are
    * assigned in numeric order below.
    */
   public static final a lambda1;
   public static final a lambda10;
   public static final a lambda11;
   public static final a lambda12;
   public static final a lambda13;
   public static final a lambda2;
   public static final a lambda3;
   public static final a lambda4;
   public static final a lambda5;
   public static final a lambda6;
   public static final a lambda7;
   public static final a lambda8;
   public static final a lambda9;

   static {
      ComposableSingletons$FavoriteScriptScreenKt$lambda_1$1 block1 = ComposableSingletons$FavoriteScriptScreenKt$lambda_1$1.INSTANCE;
      // Here and for lambda3 and lambda13, the arguments are spread over three lines only as
      // layout. The call is the same as the one-line forms.
      lambda1 = new a(
         1851932899, block1, false
      );
      ComposableSingletons$FavoriteScriptScreenKt$lambda_2$1 block2 = ComposableSingletons$FavoriteScriptScreenKt$lambda_2$1.INSTANCE;
      lambda2 = new a(1197782530, block2, false);
      ComposableSingletons$FavoriteScriptScreenKt$lambda_3$1 block3 = ComposableSingletons$FavoriteScriptScreenKt$lambda_3$1.INSTANCE;
      lambda3 = new a(
         -1269138159, block3, false
      );
      ComposableSingletons$FavoriteScriptScreenKt$lambda_4$1 block4 = ComposableSingletons$FavoriteScriptScreenKt$lambda_4$1.INSTANCE;
      lambda4 = new a(1941570217, block4, false);
      ComposableSingletons$FavoriteScriptScreenKt$lambda_5$1 block5 = ComposableSingletons$FavoriteScriptScreenKt$lambda_5$1.INSTANCE;
      lambda5 = new a(487244936, block5, false);
      ComposableSingletons$FavoriteScriptScreenKt$lambda_6$1 block6 = ComposableSingletons$FavoriteScriptScreenKt$lambda_6$1.INSTANCE;
      lambda6 = new a(2118397288, block6, false);
      ComposableSingletons$FavoriteScriptScreenKt$lambda_7$1 block7 = ComposableSingletons$FavoriteScriptScreenKt$lambda_7$1.INSTANCE;
      lambda7 = new a(944567827, block7, false);
      ComposableSingletons$FavoriteScriptScreenKt$lambda_8$1 block8 = ComposableSingletons$FavoriteScriptScreenKt$lambda_8$1.INSTANCE;
      lambda8 = new a(149042608, block8, false);
      ComposableSingletons$FavoriteScriptScreenKt$lambda_9$1 block9 = ComposableSingletons$FavoriteScriptScreenKt$lambda_9$1.INSTANCE;
      lambda9 = new a(1321313407, block9, false);
      ComposableSingletons$FavoriteScriptScreenKt$lambda_10$1 block10 = ComposableSingletons$FavoriteScriptScreenKt$lambda_10$1.INSTANCE;
      lambda10 = new a(1651034308, block10, false);
      ComposableSingletons$FavoriteScriptScreenKt$lambda_11$1 block11 = ComposableSingletons$FavoriteScriptScreenKt$lambda_11$1.INSTANCE;
      lambda11 = new a(680402965, block11, false);
      ComposableSingletons$FavoriteScriptScreenKt$lambda_12$1 block12 = ComposableSingletons$FavoriteScriptScreenKt$lambda_12$1.INSTANCE;
      lambda12 = new a(896757836, block12, false);
      ComposableSingletons$FavoriteScriptScreenKt$lambda_13$1 block13 = ComposableSingletons$FavoriteScriptScreenKt$lambda_13$1.INSTANCE;
      // This is the final assignment. Since these are blank static finals, each must receive
      // exactly one value in this block or the class will not compile.
      lambda13 = new a(
         -1888187635, block13, false
      );
   }
}
