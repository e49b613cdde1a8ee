/*
 * Builds, once per class load, twenty-one public constants that each wrap one
 * ComposableSingletons$AiSettingsScreenKt$lambda_N$1 singleton in an a object. The static block
 * reads each INSTANCE and passes it, with a fixed integer and false, to the a constructor. It
 * stores the result in the lambdaN field with the same number. Nothing here changes after
 * initialization, and callers only read the fields.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

/**
 * The class is abstract and declares no constructor or methods, so all access goes through the
 * static fields. Java runs the static block once, on first use of the class, before any field read
 * returns.
 */
public abstract class AiSettingsLambdas {
    /**
     * The fields are listed in string order (lambda1, lambda10, lambda11 …), while the static
     * block assigns them in numeric order. Each is final and assigned only there, so the listing
     * order has no effect on the values.
     */
    public static final a lambda1;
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
    public static final a lambda2;
    public static final a lambda20;
    public static final a lambda21;
    public static final a lambda3;
    public static final a lambda4;
    public static final a lambda5;
    public static final a lambda6;
    public static final a lambda7;
    public static final a lambda8;
    public static final a lambda9;

    static {
        // Each INSTANCE is copied into a local that only the next line uses. Field lambdaN always
        // takes the singleton whose name carries the same N, so a new entry needs a new field
        // paired with its own singleton.
        ComposableSingletons$AiSettingsScreenKt$lambda_1$1 content1 = ComposableSingletons$AiSettingsScreenKt$lambda_1$1.INSTANCE;
        // The integer differs in each of the 21 calls, and the third argument is false in every
        // one. If reading any INSTANCE or building any a throws, class setup fails and Java
        // reports ExceptionInInitializerError on first use.
        lambda1 = new a(1166373451, content1, false);
        ComposableSingletons$AiSettingsScreenKt$lambda_2$1 content2 = ComposableSingletons$AiSettingsScreenKt$lambda_2$1.INSTANCE;
        lambda2 = new a(1518641484, content2, false);
        ComposableSingletons$AiSettingsScreenKt$lambda_3$1 content3 = ComposableSingletons$AiSettingsScreenKt$lambda_3$1.INSTANCE;
        lambda3 = new a(-1613659348, content3, false);
        ComposableSingletons$AiSettingsScreenKt$lambda_4$1 content4 = ComposableSingletons$AiSettingsScreenKt$lambda_4$1.INSTANCE;
        lambda4 = new a(630593571, content4, false);
        ComposableSingletons$AiSettingsScreenKt$lambda_5$1 content5 = ComposableSingletons$AiSettingsScreenKt$lambda_5$1.INSTANCE;
        lambda5 = new a(-826662548, content5, false);
        ComposableSingletons$AiSettingsScreenKt$lambda_6$1 content6 = ComposableSingletons$AiSettingsScreenKt$lambda_6$1.INSTANCE;
        lambda6 = new a(1074540067, content6, false);
        ComposableSingletons$AiSettingsScreenKt$lambda_7$1 content7 = ComposableSingletons$AiSettingsScreenKt$lambda_7$1.INSTANCE;
        lambda7 = new a(-1962699302, content7, false);
        ComposableSingletons$AiSettingsScreenKt$lambda_8$1 content8 = ComposableSingletons$AiSettingsScreenKt$lambda_8$1.INSTANCE;
        lambda8 = new a(2024700564, content8, false);
        ComposableSingletons$AiSettingsScreenKt$lambda_9$1 content9 = ComposableSingletons$AiSettingsScreenKt$lambda_9$1.INSTANCE;
        lambda9 = new a(468274765, content9, false);
        ComposableSingletons$AiSettingsScreenKt$lambda_10$1 content10 = ComposableSingletons$AiSettingsScreenKt$lambda_10$1.INSTANCE;
        lambda10 = new a(635391563, content10, false);
        ComposableSingletons$AiSettingsScreenKt$lambda_11$1 content11 = ComposableSingletons$AiSettingsScreenKt$lambda_11$1.INSTANCE;
        lambda11 = new a(-304671276, content11, false);
        ComposableSingletons$AiSettingsScreenKt$lambda_12$1 content12 = ComposableSingletons$AiSettingsScreenKt$lambda_12$1.INSTANCE;
        lambda12 = new a(1927472203, content12, false);
        ComposableSingletons$AiSettingsScreenKt$lambda_13$1 content13 = ComposableSingletons$AiSettingsScreenKt$lambda_13$1.INSTANCE;
        lambda13 = new a(556715458, content13, false);
        ComposableSingletons$AiSettingsScreenKt$lambda_14$1 content14 = ComposableSingletons$AiSettingsScreenKt$lambda_14$1.INSTANCE;
        lambda14 = new a(2109802819, content14, false);
        ComposableSingletons$AiSettingsScreenKt$lambda_15$1 content15 = ComposableSingletons$AiSettingsScreenKt$lambda_15$1.INSTANCE;
        lambda15 = new a(236589282, content15, false);
        ComposableSingletons$AiSettingsScreenKt$lambda_16$1 content16 = ComposableSingletons$AiSettingsScreenKt$lambda_16$1.INSTANCE;
        lambda16 = new a(-136341252, content16, false);
        ComposableSingletons$AiSettingsScreenKt$lambda_17$1 content17 = ComposableSingletons$AiSettingsScreenKt$lambda_17$1.INSTANCE;
        lambda17 = new a(-1465636813, content17, false);
        ComposableSingletons$AiSettingsScreenKt$lambda_18$1 content18 = ComposableSingletons$AiSettingsScreenKt$lambda_18$1.INSTANCE;
        lambda18 = new a(-1837248731, content18, false);
        ComposableSingletons$AiSettingsScreenKt$lambda_19$1 content19 = ComposableSingletons$AiSettingsScreenKt$lambda_19$1.INSTANCE;
        lambda19 = new a(1948655510, content19, false);
        ComposableSingletons$AiSettingsScreenKt$lambda_20$1 content20 = ComposableSingletons$AiSettingsScreenKt$lambda_20$1.INSTANCE;
        lambda20 = new a(-1252384269, content20, false);
        ComposableSingletons$AiSettingsScreenKt$lambda_21$1 content21 = ComposableSingletons$AiSettingsScreenKt$lambda_21$1.INSTANCE;
        // Every final field must be assigned exactly once in this block, so a new field left
        // unassigned here, or assigned twice, stops the class from compiling.
        lambda21 = new a(-303883662, content21, false);
    }
}
