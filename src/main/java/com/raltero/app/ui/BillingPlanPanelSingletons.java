/*
 * Holds twenty public static final objects, each made by passing an int literal, the INSTANCE
 * field of the class whose name ends in lambda_N$1, and false to the
 * androidx.compose.runtime.internal.a constructor. The JVM runs these initializers once, top to
 * bottom, when the class is first initialized. After that, every reader of a field gets the same
 * object. Nothing here runs per call: callers only read the fields through the class name.
 */
package com.raltero.app.ui;

/**
 * Declared abstract and given no instance members, so it serves purely as a holder that code
 * reaches through the class name, never through an instance. Reading any one field initializes all
 * twenty together.
 */
public abstract class BillingPlanPanelSingletons {
    /**
     * Field N pairs with the class whose name ends in lambda_N$1, and reading that class's
     * INSTANCE here makes it initialize first. No two fields in this class pass the same int
     * literal, and every one passes false as the third argument.
     */
    public static final androidx.compose.runtime.internal.a billingPlanLambda1 = new androidx.compose.runtime.internal.a(2115338058, ComposableSingletons$BillingPlanPanelKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a billingPlanLambda2 = new androidx.compose.runtime.internal.a(1534162248, ComposableSingletons$BillingPlanPanelKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a billingPlanLambda3 = new androidx.compose.runtime.internal.a(1273817294, ComposableSingletons$BillingPlanPanelKt$lambda_3$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a billingPlanLambda4 = new androidx.compose.runtime.internal.a(-397849214, ComposableSingletons$BillingPlanPanelKt$lambda_4$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a billingPlanLambda5 = new androidx.compose.runtime.internal.a(-2105007687, ComposableSingletons$BillingPlanPanelKt$lambda_5$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a billingPlanLambda6 = new androidx.compose.runtime.internal.a(-879536472, ComposableSingletons$BillingPlanPanelKt$lambda_6$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a billingPlanLambda7 = new androidx.compose.runtime.internal.a(-876077455, ComposableSingletons$BillingPlanPanelKt$lambda_7$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a billingPlanLambda8 = new androidx.compose.runtime.internal.a(-50222510, ComposableSingletons$BillingPlanPanelKt$lambda_8$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a billingPlanLambda9 = new androidx.compose.runtime.internal.a(-1115189741, ComposableSingletons$BillingPlanPanelKt$lambda_9$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a billingPlanLambda10 = new androidx.compose.runtime.internal.a(-2121310545, ComposableSingletons$BillingPlanPanelKt$lambda_10$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a billingPlanLambda11 = new androidx.compose.runtime.internal.a(-5285376, ComposableSingletons$BillingPlanPanelKt$lambda_11$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a billingPlanLambda12 = new androidx.compose.runtime.internal.a(389682090, ComposableSingletons$BillingPlanPanelKt$lambda_12$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a billingPlanLambda13 = new androidx.compose.runtime.internal.a(-18980717, ComposableSingletons$BillingPlanPanelKt$lambda_13$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a billingPlanLambda14 = new androidx.compose.runtime.internal.a(-1012842652, ComposableSingletons$BillingPlanPanelKt$lambda_14$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a billingPlanLambda15 = new androidx.compose.runtime.internal.a(1022514564, ComposableSingletons$BillingPlanPanelKt$lambda_15$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a billingPlanLambda16 = new androidx.compose.runtime.internal.a(1692297650, ComposableSingletons$BillingPlanPanelKt$lambda_16$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a billingPlanLambda17 = new androidx.compose.runtime.internal.a(-1825041532, ComposableSingletons$BillingPlanPanelKt$lambda_17$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a billingPlanLambda18 = new androidx.compose.runtime.internal.a(-1030904002, ComposableSingletons$BillingPlanPanelKt$lambda_18$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a billingPlanLambda19 = new androidx.compose.runtime.internal.a(-496733835, ComposableSingletons$BillingPlanPanelKt$lambda_19$1.INSTANCE, false);
    /**
     * Last of the twenty initializers. A field added below it would be built after this one during
     * class initialization.
     */
    public static final androidx.compose.runtime.internal.a billingPlanLambda20 = new androidx.compose.runtime.internal.a(547054134, ComposableSingletons$BillingPlanPanelKt$lambda_20$1.INSTANCE, false);
}
