/*
 * Holds fifteen shared constants for the communication summary screen. Each is created once, when
 * the class is initialized, from an int key, the INSTANCE singleton of the matching
 * ComposableSingletons$CommunicationSummaryScreenKt$lambda_N$1 class, and false. The class is
 * abstract and has no methods, so callers only read these static fields. The number at the end of
 * each field name equals the N of the class it wraps.
 */
package com.raltero.app.ui;

public abstract class CommunicationSummaryComposables {
    /**
     * The wrapped object is a singleton and the field is static final, so every reader shares one
     * object built during class initialization and nothing is allocated per use.
     */
    public static final androidx.compose.runtime.internal.a communicationSummaryLambda1 = new androidx.compose.runtime.internal.a(-1190482362, ComposableSingletons$CommunicationSummaryScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a communicationSummaryLambda2 = new androidx.compose.runtime.internal.a(-1701861881, ComposableSingletons$CommunicationSummaryScreenKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a communicationSummaryLambda3 = new androidx.compose.runtime.internal.a(1578637784, ComposableSingletons$CommunicationSummaryScreenKt$lambda_3$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a communicationSummaryLambda4 = new androidx.compose.runtime.internal.a(2016244431, ComposableSingletons$CommunicationSummaryScreenKt$lambda_4$1.INSTANCE, false);
    /**
     * The initializers run in declaration order during static initialization, so the first read of
     * any field builds all fifteen.
     */
    public static final androidx.compose.runtime.internal.a communicationSummaryLambda5 = new androidx.compose.runtime.internal.a(-449516528, ComposableSingletons$CommunicationSummaryScreenKt$lambda_5$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a communicationSummaryLambda6 = new androidx.compose.runtime.internal.a(1379689809, ComposableSingletons$CommunicationSummaryScreenKt$lambda_6$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a communicationSummaryLambda7 = new androidx.compose.runtime.internal.a(-1255205272, ComposableSingletons$CommunicationSummaryScreenKt$lambda_7$1.INSTANCE, false);
    /**
     * Each of the fifteen int keys here is distinct, and every entry passes false as its third
     * argument.
     */
    public static final androidx.compose.runtime.internal.a communicationSummaryLambda8 = new androidx.compose.runtime.internal.a(2054331973, ComposableSingletons$CommunicationSummaryScreenKt$lambda_8$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a communicationSummaryLambda9 = new androidx.compose.runtime.internal.a(366217933, ComposableSingletons$CommunicationSummaryScreenKt$lambda_9$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a communicationSummaryLambda10 = new androidx.compose.runtime.internal.a(-1074916537, ComposableSingletons$CommunicationSummaryScreenKt$lambda_10$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a communicationSummaryLambda11 = new androidx.compose.runtime.internal.a(-1764421835, ComposableSingletons$CommunicationSummaryScreenKt$lambda_11$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a communicationSummaryLambda12 = new androidx.compose.runtime.internal.a(1307069326, ComposableSingletons$CommunicationSummaryScreenKt$lambda_12$1.INSTANCE, false);
    /**
     * This key and the first one share their leading digits but are different values, so they stay
     * distinct.
     */
    public static final androidx.compose.runtime.internal.a communicationSummaryLambda13 = new androidx.compose.runtime.internal.a(-1190447507, ComposableSingletons$CommunicationSummaryScreenKt$lambda_13$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a communicationSummaryLambda14 = new androidx.compose.runtime.internal.a(151097195, ComposableSingletons$CommunicationSummaryScreenKt$lambda_14$1.INSTANCE, false);
    /**
     * This last entry wraps lambda_15. Adding a field means advancing the number in the field name
     * and the class suffix together, so the two stay in step.
     */
    public static final androidx.compose.runtime.internal.a communicationSummaryLambda15 = new androidx.compose.runtime.internal.a(-1026062231, ComposableSingletons$CommunicationSummaryScreenKt$lambda_15$1.INSTANCE, false);
}
