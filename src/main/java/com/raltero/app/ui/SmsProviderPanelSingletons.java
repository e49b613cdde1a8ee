/*
 * Supplies seventeen shared objects for SmsProviderPanelKt, each made by passing an int literal,
 * the INSTANCE of its same-numbered lambda class and false to the constructor of a. All are
 * created in written order when the class first initializes, and every reader of one field gets
 * that same object.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

/** Static Compose lambdas for SmsProviderPanelKt. */
public abstract class SmsProviderPanelSingletons {
    /**
     * Field and lambda numbering run together from 1 to 17; keep them matched when editing so each
     * name points at its own lambda class.
     */
    public static final a smsProviderPanelLambda1 = new a(-1238250742, ComposableSingletons$SmsProviderPanelKt$lambda_1$1.INSTANCE, false);

    public static final a smsProviderPanelLambda2 = new a(-1819426552, ComposableSingletons$SmsProviderPanelKt$lambda_2$1.INSTANCE, false);

    public static final a smsProviderPanelLambda3 = new a(-2079771506, ComposableSingletons$SmsProviderPanelKt$lambda_3$1.INSTANCE, false);

    public static final a smsProviderPanelLambda4 = new a(1188565755, ComposableSingletons$SmsProviderPanelKt$lambda_4$1.INSTANCE, false);

    public static final a smsProviderPanelLambda5 = new a(-627533628, ComposableSingletons$SmsProviderPanelKt$lambda_5$1.INSTANCE, false);

    /**
     * A failure loading any referenced lambda class makes the whole class fail to initialize, so
     * one bad entry disables all seventeen fields.
     */
    public static final a smsProviderPanelLambda6 = new a(756442037, ComposableSingletons$SmsProviderPanelKt$lambda_6$1.INSTANCE, false);

    public static final a smsProviderPanelLambda7 = new a(1285818476, ComposableSingletons$SmsProviderPanelKt$lambda_7$1.INSTANCE, false);

    public static final a smsProviderPanelLambda8 = new a(848200651, ComposableSingletons$SmsProviderPanelKt$lambda_8$1.INSTANCE, false);

    public static final a smsProviderPanelLambda9 = new a(-1286210100, ComposableSingletons$SmsProviderPanelKt$lambda_9$1.INSTANCE, false);

    public static final a smsProviderPanelLambda10 = new a(-534704175, ComposableSingletons$SmsProviderPanelKt$lambda_10$1.INSTANCE, false);

    public static final a smsProviderPanelLambda11 = new a(570965920, ComposableSingletons$SmsProviderPanelKt$lambda_11$1.INSTANCE, false);

    /**
     * The literal is fixed per field and this code shows no relation between it and its position;
     * copy it exactly if the declaration moves.
     */
    public static final a smsProviderPanelLambda12 = new a(826459446, ComposableSingletons$SmsProviderPanelKt$lambda_12$1.INSTANCE, false);

    public static final a smsProviderPanelLambda13 = new a(1545087676, ComposableSingletons$SmsProviderPanelKt$lambda_13$1.INSTANCE, false);

    public static final a smsProviderPanelLambda14 = new a(-1496450916, ComposableSingletons$SmsProviderPanelKt$lambda_14$1.INSTANCE, false);

    public static final a smsProviderPanelLambda15 = new a(-963907987, ComposableSingletons$SmsProviderPanelKt$lambda_15$1.INSTANCE, false);

    public static final a smsProviderPanelLambda16 = new a(1248507950, ComposableSingletons$SmsProviderPanelKt$lambda_16$1.INSTANCE, false);

    /**
     * Last entry; the class holds no methods, so these seventeen initializers are all it runs.
     */
    public static final a smsProviderPanelLambda17 = new a(-2003145071, ComposableSingletons$SmsProviderPanelKt$lambda_17$1.INSTANCE, false);

}
