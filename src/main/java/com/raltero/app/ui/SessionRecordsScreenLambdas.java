/*
 * Holds thirty-six static fields of type a for the session records screen, each created once
 * during class initialization from an integer, the INSTANCE of the nested singleton class with the
 * same number, and false. The class is abstract and declares nothing but these fields and their
 * initializer, so it cannot be instantiated directly; callers read the fields by class name and
 * always get the same object for each.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

// Composable lambda singletons used by the session records screen.
public abstract class SessionRecordsScreenLambdas {
   /**
    * Field lambdaN wraps the INSTANCE of lambda_N for N from 1 to 36; a new field needs a matching
    * assignment in the block below, since a static final field left unassigned does not compile.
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
   public static final a lambda11;
   public static final a lambda12;
   public static final a lambda13;
   public static final a lambda14;
   public static final a lambda15;
   public static final a lambda16;
   public static final a lambda17;
   public static final a lambda18;
   public static final a lambda19;
   public static final a lambda20;
   public static final a lambda21;
   public static final a lambda22;
   public static final a lambda23;
   public static final a lambda24;
   public static final a lambda25;
   public static final a lambda26;
   public static final a lambda27;
   public static final a lambda28;
   public static final a lambda29;
   public static final a lambda30;
   public static final a lambda31;
   public static final a lambda32;
   public static final a lambda33;
   public static final a lambda34;
   public static final a lambda35;
   public static final a lambda36;

   static {
      // Runs once, in textual order, the first time any field is read; reading each INSTANCE also
      // initializes that singleton class, so the first access loads all thirty-six. Each integer
      // goes to a unchanged, so keep every integer paired with its own field when editing.
      lambda1 = new a(1333522189, ComposableSingletons$SessionRecordsScreenKt$lambda_1$1.INSTANCE, false);
      lambda2 = new a(279352206, ComposableSingletons$SessionRecordsScreenKt$lambda_2$1.INSTANCE, false);
      lambda3 = new a(-1220338148, ComposableSingletons$SessionRecordsScreenKt$lambda_3$1.INSTANCE, false);
      lambda4 = new a(380320556, ComposableSingletons$SessionRecordsScreenKt$lambda_4$1.INSTANCE, false);
      lambda5 = new a(-673849427, ComposableSingletons$SessionRecordsScreenKt$lambda_5$1.INSTANCE, false);
      lambda6 = new a(-70253267, ComposableSingletons$SessionRecordsScreenKt$lambda_6$1.INSTANCE, false);
      lambda7 = new a(-1287974354, ComposableSingletons$SessionRecordsScreenKt$lambda_7$1.INSTANCE, false);
      lambda8 = new a(782551547, ComposableSingletons$SessionRecordsScreenKt$lambda_8$1.INSTANCE, false);
      lambda9 = new a(2052674014, ComposableSingletons$SessionRecordsScreenKt$lambda_9$1.INSTANCE, false);
      lambda10 = new a(-778655265, ComposableSingletons$SessionRecordsScreenKt$lambda_10$1.INSTANCE, false);
      lambda11 = new a(-1959204345, ComposableSingletons$SessionRecordsScreenKt$lambda_11$1.INSTANCE, false);
      lambda12 = new a(142624200, ComposableSingletons$SessionRecordsScreenKt$lambda_12$1.INSTANCE, false);
      lambda13 = new a(611130467, ComposableSingletons$SessionRecordsScreenKt$lambda_13$1.INSTANCE, false);
      lambda14 = new a(-2050939100, ComposableSingletons$SessionRecordsScreenKt$lambda_14$1.INSTANCE, false);
      lambda15 = new a(-1672793897, ComposableSingletons$SessionRecordsScreenKt$lambda_15$1.INSTANCE, false);
      lambda16 = new a(-866301854, ComposableSingletons$SessionRecordsScreenKt$lambda_16$1.INSTANCE, false);
      lambda17 = new a(-1958752821, ComposableSingletons$SessionRecordsScreenKt$lambda_17$1.INSTANCE, false);
      lambda18 = new a(-1445594473, ComposableSingletons$SessionRecordsScreenKt$lambda_18$1.INSTANCE, false);
      lambda19 = new a(834724495, ComposableSingletons$SessionRecordsScreenKt$lambda_19$1.INSTANCE, false);
      lambda20 = new a(-1861093743, ComposableSingletons$SessionRecordsScreenKt$lambda_20$1.INSTANCE, false);
      lambda21 = new a(19993878, ComposableSingletons$SessionRecordsScreenKt$lambda_21$1.INSTANCE, false);
      lambda22 = new a(-1148103292, ComposableSingletons$SessionRecordsScreenKt$lambda_22$1.INSTANCE, false);
      lambda23 = new a(1224025260, ComposableSingletons$SessionRecordsScreenKt$lambda_23$1.INSTANCE, false);
      lambda24 = new a(-1020603503, ComposableSingletons$SessionRecordsScreenKt$lambda_24$1.INSTANCE, false);
      lambda25 = new a(-1916661873, ComposableSingletons$SessionRecordsScreenKt$lambda_25$1.INSTANCE, false);
      lambda26 = new a(-1999916976, ComposableSingletons$SessionRecordsScreenKt$lambda_26$1.INSTANCE, false);
      lambda27 = new a(-924156181, ComposableSingletons$SessionRecordsScreenKt$lambda_27$1.INSTANCE, false);
      lambda28 = new a(-314542764, ComposableSingletons$SessionRecordsScreenKt$lambda_28$1.INSTANCE, false);
      lambda29 = new a(-390381325, ComposableSingletons$SessionRecordsScreenKt$lambda_29$1.INSTANCE, false);
      lambda30 = new a(-466219886, ComposableSingletons$SessionRecordsScreenKt$lambda_30$1.INSTANCE, false);
      lambda31 = new a(-542058447, ComposableSingletons$SessionRecordsScreenKt$lambda_31$1.INSTANCE, false);
      lambda32 = new a(-617897008, ComposableSingletons$SessionRecordsScreenKt$lambda_32$1.INSTANCE, false);
      lambda33 = new a(-693735569, ComposableSingletons$SessionRecordsScreenKt$lambda_33$1.INSTANCE, false);
      lambda34 = new a(1202273092, ComposableSingletons$SessionRecordsScreenKt$lambda_34$1.INSTANCE, false);
      lambda35 = new a(1046513653, ComposableSingletons$SessionRecordsScreenKt$lambda_35$1.INSTANCE, false);
      // As in the other assignments in this block, the last argument is false.
      lambda36 = new a(-484959154, ComposableSingletons$SessionRecordsScreenKt$lambda_36$1.INSTANCE, false);
   }
}
