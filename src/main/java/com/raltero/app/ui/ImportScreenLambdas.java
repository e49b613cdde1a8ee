/*
 * Keeps eleven shared a objects, one for each ComposableSingletons$ImportScreenKt lambda class
 * numbered 1 to 11. Each one pairs that class's INSTANCE singleton with its own integer constant
 * and the flag false.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

/**
 * The fields are final and are built in declaration order during static initialization, so every
 * reader sees the same eleven objects and none can be replaced.
 */
public abstract class ImportScreenLambdas {
   /**
    * Field numbers match the lambda class numbers, so importLambda10 wraps lambda_10 rather than
    * some shifted index.
    */
   public static final a importLambda1 = new a(2098579319, ComposableSingletons$ImportScreenKt$lambda_1$1.INSTANCE, false);
   public static final a importLambda2 = new a(99719224, ComposableSingletons$ImportScreenKt$lambda_2$1.INSTANCE, false);
   public static final a importLambda3 = new a(240633168, ComposableSingletons$ImportScreenKt$lambda_3$1.INSTANCE, false);
   public static final a importLambda4 = new a(-790052228, ComposableSingletons$ImportScreenKt$lambda_4$1.INSTANCE, false);
   public static final a importLambda5 = new a(-160633154, ComposableSingletons$ImportScreenKt$lambda_5$1.INSTANCE, false);
   public static final a importLambda6 = new a(269606923, ComposableSingletons$ImportScreenKt$lambda_6$1.INSTANCE, false);
   public static final a importLambda7 = new a(-1022511796, ComposableSingletons$ImportScreenKt$lambda_7$1.INSTANCE, false);
   public static final a importLambda8 = new a(-1355154934, ComposableSingletons$ImportScreenKt$lambda_8$1.INSTANCE, false);
   public static final a importLambda9 = new a(1082321253, ComposableSingletons$ImportScreenKt$lambda_9$1.INSTANCE, false);
   public static final a importLambda10 = new a(219396916, ComposableSingletons$ImportScreenKt$lambda_10$1.INSTANCE, false);
   public static final a importLambda11 = new a(1437676533, ComposableSingletons$ImportScreenKt$lambda_11$1.INSTANCE, false);
}
