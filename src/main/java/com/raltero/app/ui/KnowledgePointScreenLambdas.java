/*
 * Builds seventeen a objects once, when the class initializes, from the INSTANCE singletons of
 * ComposableSingletons$KnowledgePointScreenKt lambda classes 1 through 17. Each pairs a lambda
 * with its own integer constant and the flag false. Each is exposed as a public static final
 * field, so all readers share the same object instead of making a new one per use.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

/**
 * No constructor is called and no methods exist; the class serves only as a holder for static
 * fields, which Java initializes in declaration order on first access.
 */
public abstract class KnowledgePointScreenLambdas {
   /**
    * The integer constants in this class all differ from one another, and each field suffix equals
    * the number of the lambda class it wraps, so knowledgePointLambda17 wraps lambda_17.
    */
   public static final a knowledgePointLambda1 = new a(-536990550, ComposableSingletons$KnowledgePointScreenKt$lambda_1$1.INSTANCE, false);
   public static final a knowledgePointLambda2 = new a(-270711204, ComposableSingletons$KnowledgePointScreenKt$lambda_2$1.INSTANCE, false);
   public static final a knowledgePointLambda3 = new a(-225991523, ComposableSingletons$KnowledgePointScreenKt$lambda_3$1.INSTANCE, false);
   public static final a knowledgePointLambda4 = new a(1014370118, ComposableSingletons$KnowledgePointScreenKt$lambda_4$1.INSTANCE, false);
   public static final a knowledgePointLambda5 = new a(947277577, ComposableSingletons$KnowledgePointScreenKt$lambda_5$1.INSTANCE, false);
   public static final a knowledgePointLambda6 = new a(1573298365, ComposableSingletons$KnowledgePointScreenKt$lambda_6$1.INSTANCE, false);
   public static final a knowledgePointLambda7 = new a(1521875904, ComposableSingletons$KnowledgePointScreenKt$lambda_7$1.INSTANCE, false);
   public static final a knowledgePointLambda8 = new a(-1594664962, ComposableSingletons$KnowledgePointScreenKt$lambda_8$1.INSTANCE, false);
   public static final a knowledgePointLambda9 = new a(-1646087423, ComposableSingletons$KnowledgePointScreenKt$lambda_9$1.INSTANCE, false);
   public static final a knowledgePointLambda10 = new a(-655978499, ComposableSingletons$KnowledgePointScreenKt$lambda_10$1.INSTANCE, false);
   public static final a knowledgePointLambda11 = new a(-707400960, ComposableSingletons$KnowledgePointScreenKt$lambda_11$1.INSTANCE, false);
   public static final a knowledgePointLambda12 = new a(-396845132, ComposableSingletons$KnowledgePointScreenKt$lambda_12$1.INSTANCE, false);
   public static final a knowledgePointLambda13 = new a(1725777399, ComposableSingletons$KnowledgePointScreenKt$lambda_13$1.INSTANCE, false);
   public static final a knowledgePointLambda14 = new a(322210485, ComposableSingletons$KnowledgePointScreenKt$lambda_14$1.INSTANCE, false);
   public static final a knowledgePointLambda15 = new a(-1850134280, ComposableSingletons$KnowledgePointScreenKt$lambda_15$1.INSTANCE, false);
   public static final a knowledgePointLambda16 = new a(1553662767, ComposableSingletons$KnowledgePointScreenKt$lambda_16$1.INSTANCE, false);
   public static final a knowledgePointLambda17 = new a(1310794545, ComposableSingletons$KnowledgePointScreenKt$lambda_17$1.INSTANCE, false);
}
