/*
 * Holds thirty-three shared constants for the voiceprint management screen. Each is built from an
 * int key, the INSTANCE singleton of the matching
 * ComposableSingletons$VoiceprintManageScreenKt$lambda_N$1 class, and false. The class is abstract
 * and declares no methods, so these public static final fields are its whole surface and are read
 * without any instance. The number at the end of each field name equals the N of the class it
 * wraps.
 */
package com.raltero.app.ui;

public abstract class VoiceprintManageSingletons {
    /**
     * Static initializers run in declaration order, so the first read of any field here creates
     * this entry first and then all thirty-two others.
     */
    public static final androidx.compose.runtime.internal.a voiceprintLambda1 = new androidx.compose.runtime.internal.a(-240978793, ComposableSingletons$VoiceprintManageScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a voiceprintLambda2 = new androidx.compose.runtime.internal.a(1081659992, ComposableSingletons$VoiceprintManageScreenKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a voiceprintLambda3 = new androidx.compose.runtime.internal.a(-27227095, ComposableSingletons$VoiceprintManageScreenKt$lambda_3$1.INSTANCE, false);
    /**
     * Negative keys such as this one are ordinary signed int values and are passed through exactly
     * like positive ones.
     */
    public static final androidx.compose.runtime.internal.a voiceprintLambda4 = new androidx.compose.runtime.internal.a(-771862752, ComposableSingletons$VoiceprintManageScreenKt$lambda_4$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a voiceprintLambda5 = new androidx.compose.runtime.internal.a(1391439457, ComposableSingletons$VoiceprintManageScreenKt$lambda_5$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a voiceprintLambda6 = new androidx.compose.runtime.internal.a(65920651, ComposableSingletons$VoiceprintManageScreenKt$lambda_6$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a voiceprintLambda7 = new androidx.compose.runtime.internal.a(1770844486, ComposableSingletons$VoiceprintManageScreenKt$lambda_7$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a voiceprintLambda8 = new androidx.compose.runtime.internal.a(-10631057, ComposableSingletons$VoiceprintManageScreenKt$lambda_8$1.INSTANCE, false);
    /**
     * Field numbering tracks the lambda_N suffix one-for-one, so voiceprintLambda9 wraps lambda_9.
     * The body behind any field can be found by that number alone.
     */
    public static final androidx.compose.runtime.internal.a voiceprintLambda9 = new androidx.compose.runtime.internal.a(-1235264710, ComposableSingletons$VoiceprintManageScreenKt$lambda_9$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a voiceprintLambda10 = new androidx.compose.runtime.internal.a(883505278, ComposableSingletons$VoiceprintManageScreenKt$lambda_10$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a voiceprintLambda11 = new androidx.compose.runtime.internal.a(923819384, ComposableSingletons$VoiceprintManageScreenKt$lambda_11$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a voiceprintLambda12 = new androidx.compose.runtime.internal.a(-1353880562, ComposableSingletons$VoiceprintManageScreenKt$lambda_12$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a voiceprintLambda13 = new androidx.compose.runtime.internal.a(512259517, ComposableSingletons$VoiceprintManageScreenKt$lambda_13$1.INSTANCE, false);
    /**
     * Because each field is static final it cannot be reassigned. Every caller that reads it
     * receives the same object for as long as the class stays loaded.
     */
    public static final androidx.compose.runtime.internal.a voiceprintLambda14 = new androidx.compose.runtime.internal.a(304196710, ComposableSingletons$VoiceprintManageScreenKt$lambda_14$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a voiceprintLambda15 = new androidx.compose.runtime.internal.a(431229134, ComposableSingletons$VoiceprintManageScreenKt$lambda_15$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a voiceprintLambda16 = new androidx.compose.runtime.internal.a(-492331937, ComposableSingletons$VoiceprintManageScreenKt$lambda_16$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a voiceprintLambda17 = new androidx.compose.runtime.internal.a(1021775418, ComposableSingletons$VoiceprintManageScreenKt$lambda_17$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a voiceprintLambda18 = new androidx.compose.runtime.internal.a(2090426226, ComposableSingletons$VoiceprintManageScreenKt$lambda_18$1.INSTANCE, false);
    /**
     * None of the thirty-three keys repeats, and none is derived from the others. Each one is a
     * literal written next to its own entry.
     */
    public static final androidx.compose.runtime.internal.a voiceprintLambda19 = new androidx.compose.runtime.internal.a(-1474248609, ComposableSingletons$VoiceprintManageScreenKt$lambda_19$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a voiceprintLambda20 = new androidx.compose.runtime.internal.a(957450288, ComposableSingletons$VoiceprintManageScreenKt$lambda_20$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a voiceprintLambda21 = new androidx.compose.runtime.internal.a(1651171531, ComposableSingletons$VoiceprintManageScreenKt$lambda_21$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a voiceprintLambda22 = new androidx.compose.runtime.internal.a(1353745737, ComposableSingletons$VoiceprintManageScreenKt$lambda_22$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a voiceprintLambda23 = new androidx.compose.runtime.internal.a(-1725351179, ComposableSingletons$VoiceprintManageScreenKt$lambda_23$1.INSTANCE, false);
    /**
     * The third argument is false here, and it is false in every one of the thirty-three entries.
     */
    public static final androidx.compose.runtime.internal.a voiceprintLambda24 = new androidx.compose.runtime.internal.a(-2102068308, ComposableSingletons$VoiceprintManageScreenKt$lambda_24$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a voiceprintLambda25 = new androidx.compose.runtime.internal.a(-1925740051, ComposableSingletons$VoiceprintManageScreenKt$lambda_25$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a voiceprintLambda26 = new androidx.compose.runtime.internal.a(-1571158419, ComposableSingletons$VoiceprintManageScreenKt$lambda_26$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a voiceprintLambda27 = new androidx.compose.runtime.internal.a(809815173, ComposableSingletons$VoiceprintManageScreenKt$lambda_27$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a voiceprintLambda28 = new androidx.compose.runtime.internal.a(-1676967518, ComposableSingletons$VoiceprintManageScreenKt$lambda_28$1.INSTANCE, false);
    /**
     * Each wrapped INSTANCE is a singleton of its own class, so no two fields wrap the same
     * object.
     */
    public static final androidx.compose.runtime.internal.a voiceprintLambda29 = new androidx.compose.runtime.internal.a(-816450321, ComposableSingletons$VoiceprintManageScreenKt$lambda_29$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a voiceprintLambda30 = new androidx.compose.runtime.internal.a(-199905114, ComposableSingletons$VoiceprintManageScreenKt$lambda_30$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a voiceprintLambda31 = new androidx.compose.runtime.internal.a(1462191844, ComposableSingletons$VoiceprintManageScreenKt$lambda_31$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a voiceprintLambda32 = new androidx.compose.runtime.internal.a(925351589, ComposableSingletons$VoiceprintManageScreenKt$lambda_32$1.INSTANCE, false);
    /**
     * This is the thirty-third and last entry. Adding a field means advancing the number in the
     * field name and the class suffix together, and giving the new entry a key not already used
     * above.
     */
    public static final androidx.compose.runtime.internal.a voiceprintLambda33 = new androidx.compose.runtime.internal.a(-338485344, ComposableSingletons$VoiceprintManageScreenKt$lambda_33$1.INSTANCE, false);
}
