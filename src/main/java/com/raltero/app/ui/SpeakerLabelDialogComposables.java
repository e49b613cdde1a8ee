/*
 * Holds four public static final values of type a, each built once in the static initializer from
 * an int literal key, the single INSTANCE of ComposableSingletons$SpeakerLabelDialogKt$lambda_N$1,
 * and false. speakerLabelLambdaN always pairs with lambda_N$1, and each field keeps the same
 * object for the life of the loaded class.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

public abstract class SpeakerLabelDialogComposables {
    public static final a speakerLabelLambda1;
    public static final a speakerLabelLambda2;
    public static final a speakerLabelLambda3;
    public static final a speakerLabelLambda4;

    static {
        // Each INSTANCE is read into a local and then wrapped with its own literal key. Keep each
        // key beside its lambda class when editing.
        ComposableSingletons$SpeakerLabelDialogKt$lambda_1$1 composableSingletons$SpeakerLabelDialogKt$lambda_1$1 = ComposableSingletons$SpeakerLabelDialogKt$lambda_1$1.INSTANCE;
        speakerLabelLambda1 = new a(575886402, composableSingletons$SpeakerLabelDialogKt$lambda_1$1, false);
        ComposableSingletons$SpeakerLabelDialogKt$lambda_2$1 composableSingletons$SpeakerLabelDialogKt$lambda_2$1 = ComposableSingletons$SpeakerLabelDialogKt$lambda_2$1.INSTANCE;
        speakerLabelLambda2 = new a(-130710204, composableSingletons$SpeakerLabelDialogKt$lambda_2$1, false);
        ComposableSingletons$SpeakerLabelDialogKt$lambda_3$1 composableSingletons$SpeakerLabelDialogKt$lambda_3$1 = ComposableSingletons$SpeakerLabelDialogKt$lambda_3$1.INSTANCE;
        speakerLabelLambda3 = new a(-1096504247, composableSingletons$SpeakerLabelDialogKt$lambda_3$1, false);
        ComposableSingletons$SpeakerLabelDialogKt$lambda_4$1 composableSingletons$SpeakerLabelDialogKt$lambda_4$1 = ComposableSingletons$SpeakerLabelDialogKt$lambda_4$1.INSTANCE;
        speakerLabelLambda4 = new a(1722543460, composableSingletons$SpeakerLabelDialogKt$lambda_4$1, false);
    }
}
