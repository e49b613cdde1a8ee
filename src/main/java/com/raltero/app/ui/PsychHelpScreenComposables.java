/*
 * Holds nineteen static a instances, created once when the class loads and shared by every reader.
 * Each pairs a distinct integer key with the generated lambda singleton whose number matches the
 * field's suffix, plus the flag false.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

public abstract class PsychHelpScreenComposables {
    /**
     * Field and lambda share the number 1; adding a field means a new key, a new lambda class and
     * the same number on both.
     */
    public static final a psychHelpLambda1 = new a(834952815, ComposableSingletons$PsychHelpScreenKt$lambda_1$1.INSTANCE, false);
    /**
     * Fields run in text order of their suffix (1, 10 to 19, then 2 to 9), so the tenth to
     * nineteenth sit ahead of the second; find a field by its suffix, not its position.
     */
    public static final a psychHelpLambda10 = new a(-1100246565, ComposableSingletons$PsychHelpScreenKt$lambda_10$1.INSTANCE, false);
    public static final a psychHelpLambda11 = new a(612586571, ComposableSingletons$PsychHelpScreenKt$lambda_11$1.INSTANCE, false);
    public static final a psychHelpLambda12 = new a(-1325549401, ComposableSingletons$PsychHelpScreenKt$lambda_12$1.INSTANCE, false);
    public static final a psychHelpLambda13 = new a(38173349, ComposableSingletons$PsychHelpScreenKt$lambda_13$1.INSTANCE, false);
    public static final a psychHelpLambda14 = new a(509529699, ComposableSingletons$PsychHelpScreenKt$lambda_14$1.INSTANCE, false);
    public static final a psychHelpLambda15 = new a(2049155902, ComposableSingletons$PsychHelpScreenKt$lambda_15$1.INSTANCE, false);
    public static final a psychHelpLambda16 = new a(1723708878, ComposableSingletons$PsychHelpScreenKt$lambda_16$1.INSTANCE, false);
    public static final a psychHelpLambda17 = new a(900909852, ComposableSingletons$PsychHelpScreenKt$lambda_17$1.INSTANCE, false);
    public static final a psychHelpLambda18 = new a(-1392171174, ComposableSingletons$PsychHelpScreenKt$lambda_18$1.INSTANCE, false);
    public static final a psychHelpLambda19 = new a(719860085, ComposableSingletons$PsychHelpScreenKt$lambda_19$1.INSTANCE, false);
    /**
     * From here the suffixes run 2 through 9; each field references the lambda with the same
     * number, so name and content stay matched.
     */
    public static final a psychHelpLambda2 = new a(1698769584, ComposableSingletons$PsychHelpScreenKt$lambda_2$1.INSTANCE, false);
    public static final a psychHelpLambda3 = new a(-1082408382, ComposableSingletons$PsychHelpScreenKt$lambda_3$1.INSTANCE, false);
    public static final a psychHelpLambda4 = new a(-643707148, ComposableSingletons$PsychHelpScreenKt$lambda_4$1.INSTANCE, false);
    public static final a psychHelpLambda5 = new a(-665767770, ComposableSingletons$PsychHelpScreenKt$lambda_5$1.INSTANCE, false);
    public static final a psychHelpLambda6 = new a(-502816070, ComposableSingletons$PsychHelpScreenKt$lambda_6$1.INSTANCE, false);
    public static final a psychHelpLambda7 = new a(406708259, ComposableSingletons$PsychHelpScreenKt$lambda_7$1.INSTANCE, false);
    public static final a psychHelpLambda8 = new a(380299769, ComposableSingletons$PsychHelpScreenKt$lambda_8$1.INSTANCE, false);
    public static final a psychHelpLambda9 = new a(1679292215, ComposableSingletons$PsychHelpScreenKt$lambda_9$1.INSTANCE, false);
}
