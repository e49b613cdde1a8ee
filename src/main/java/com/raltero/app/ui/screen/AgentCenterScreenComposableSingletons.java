/*
 * Holds thirteen static final objects, each built during class initialization from its own
 * integer, the INSTANCE of a matching lambda class and false. Because the fields are static and
 * final, every read returns the same object for as long as the class stays loaded. The class is
 * abstract and declares no other members, so it works only as a holder for these fields.
 */
package com.raltero.app.ui.screen;

// Cached composable lambda instances used by AgentCenterScreen.
public abstract class AgentCenterScreenComposableSingletons {
    /**
     * Static initializers run top to bottom as written, so the fields are built in the order 1,
     * 10, 11, 12, 13, then 2 through 9. The number in a name does not give its creation order.
     */
    public static final androidx.compose.runtime.internal.a agentCenterLambda1 = new androidx.compose.runtime.internal.a(18662071, ComposableSingletons$AgentCenterScreenKt$lambda_1$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a agentCenterLambda10 = new androidx.compose.runtime.internal.a(-780308852, ComposableSingletons$AgentCenterScreenKt$lambda_10$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a agentCenterLambda11 = new androidx.compose.runtime.internal.a(707903005, ComposableSingletons$AgentCenterScreenKt$lambda_11$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a agentCenterLambda12 = new androidx.compose.runtime.internal.a(941581121, ComposableSingletons$AgentCenterScreenKt$lambda_12$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a agentCenterLambda13 = new androidx.compose.runtime.internal.a(1926182622, ComposableSingletons$AgentCenterScreenKt$lambda_13$1.INSTANCE, false);

    /**
     * Reading any one field first initializes the whole class, so all thirteen objects are built,
     * not only the one that was read.
     */
    public static final androidx.compose.runtime.internal.a agentCenterLambda2 = new androidx.compose.runtime.internal.a(-469939128, ComposableSingletons$AgentCenterScreenKt$lambda_2$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a agentCenterLambda3 = new androidx.compose.runtime.internal.a(1442007839, ComposableSingletons$AgentCenterScreenKt$lambda_3$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a agentCenterLambda4 = new androidx.compose.runtime.internal.a(1305980542, ComposableSingletons$AgentCenterScreenKt$lambda_4$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a agentCenterLambda5 = new androidx.compose.runtime.internal.a(1083022841, ComposableSingletons$AgentCenterScreenKt$lambda_5$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a agentCenterLambda6 = new androidx.compose.runtime.internal.a(-1590820879, ComposableSingletons$AgentCenterScreenKt$lambda_6$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a agentCenterLambda7 = new androidx.compose.runtime.internal.a(1560879016, ComposableSingletons$AgentCenterScreenKt$lambda_7$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a agentCenterLambda8 = new androidx.compose.runtime.internal.a(-1837329944, ComposableSingletons$AgentCenterScreenKt$lambda_8$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a agentCenterLambda9 = new androidx.compose.runtime.internal.a(-1143775350, ComposableSingletons$AgentCenterScreenKt$lambda_9$1.INSTANCE, false);
}
