/*
 * Holds 19 public static final fields, lambda1 to lambda19, each created once at class
 * initialization. Each passes an integer key, the object in the INSTANCE field of the matching
 * ComposableSingletons$PersonalKnowledgeScreenKt$lambda_N$1 class, and false to the
 * androidx.compose.runtime.internal.a constructor. The class is abstract with no instance members,
 * so it is only a place to read these shared values from. Each read returns the object stored at
 * initialization.
 */
package com.raltero.app.ui;

public abstract class PersonalKnowledgeComposableLambdas {
    /**
     * The first access to any field here initializes all 19 in the order written. Each wrapped
     * lambda class is initialized as its INSTANCE is read, and an exception in any of them leaves
     * the whole class unusable.
     */
    public static final androidx.compose.runtime.internal.a lambda1 = new androidx.compose.runtime.internal.a(929840069, ComposableSingletons$PersonalKnowledgeScreenKt$lambda_1$1.INSTANCE, false);
    /**
     * Order is by name as text, so lambda10 to lambda19 sit between lambda1 and lambda2. Each
     * suffix still names the lambda_N class it wraps.
     */
    public static final androidx.compose.runtime.internal.a lambda10 = new androidx.compose.runtime.internal.a(2133369243, ComposableSingletons$PersonalKnowledgeScreenKt$lambda_10$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda11 = new androidx.compose.runtime.internal.a(-73263690, ComposableSingletons$PersonalKnowledgeScreenKt$lambda_11$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda12 = new androidx.compose.runtime.internal.a(-63822855, ComposableSingletons$PersonalKnowledgeScreenKt$lambda_12$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda13 = new androidx.compose.runtime.internal.a(1600849200, ComposableSingletons$PersonalKnowledgeScreenKt$lambda_13$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda14 = new androidx.compose.runtime.internal.a(-678106694, ComposableSingletons$PersonalKnowledgeScreenKt$lambda_14$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda15 = new androidx.compose.runtime.internal.a(183726908, ComposableSingletons$PersonalKnowledgeScreenKt$lambda_15$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda16 = new androidx.compose.runtime.internal.a(513447809, ComposableSingletons$PersonalKnowledgeScreenKt$lambda_16$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda17 = new androidx.compose.runtime.internal.a(-457183534, ComposableSingletons$PersonalKnowledgeScreenKt$lambda_17$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda18 = new androidx.compose.runtime.internal.a(-240828663, ComposableSingletons$PersonalKnowledgeScreenKt$lambda_18$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda19 = new androidx.compose.runtime.internal.a(1576750396, ComposableSingletons$PersonalKnowledgeScreenKt$lambda_19$1.INSTANCE, false);
    /**
     * Every one of the 19 integer keys in this class differs from the others. From lambda2 onward
     * the list runs through lambda9, with false as the last argument throughout.
     */
    public static final androidx.compose.runtime.internal.a lambda2 = new androidx.compose.runtime.internal.a(-997681914, ComposableSingletons$PersonalKnowledgeScreenKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda3 = new androidx.compose.runtime.internal.a(323456462, ComposableSingletons$PersonalKnowledgeScreenKt$lambda_3$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda4 = new androidx.compose.runtime.internal.a(-1203926466, ComposableSingletons$PersonalKnowledgeScreenKt$lambda_4$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda5 = new androidx.compose.runtime.internal.a(109496261, ComposableSingletons$PersonalKnowledgeScreenKt$lambda_5$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda6 = new androidx.compose.runtime.internal.a(285824518, ComposableSingletons$PersonalKnowledgeScreenKt$lambda_6$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda7 = new androidx.compose.runtime.internal.a(1761883199, ComposableSingletons$PersonalKnowledgeScreenKt$lambda_7$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda8 = new androidx.compose.runtime.internal.a(-357700196, ComposableSingletons$PersonalKnowledgeScreenKt$lambda_8$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda9 = new androidx.compose.runtime.internal.a(1458209117, ComposableSingletons$PersonalKnowledgeScreenKt$lambda_9$1.INSTANCE, false);
}
