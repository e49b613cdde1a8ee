/*
 * Holds nine shared static instances of type a, each built once when the class loads from a fixed
 * integer, the INSTANCE singleton of one ComposableSingletons$AudioTunerScreenKt lambda class and
 * the flag false, so callers read the tunerSlot fields instead of constructing their own.
 */
package com.raltero.app.audiotuner;

import androidx.compose.runtime.internal.a;

public abstract class AudioTunerComposables {

    public static final a tunerSlot1;

    public static final a tunerSlot2;

    public static final a tunerSlot3;

    public static final a tunerSlot4;

    public static final a tunerSlot5;

    public static final a tunerSlot6;

    public static final a tunerSlot7;

    public static final a tunerSlot8;

    public static final a tunerSlot9;

    static {
        // Slot n wraps lambda_n's INSTANCE, so renaming or renumbering a lambda class means
        // editing the matching line here.
        tunerSlot1 = new a(1728431221, ComposableSingletons$AudioTunerScreenKt$lambda_1$1.INSTANCE, false);
        tunerSlot2 = new a(-339191818, ComposableSingletons$AudioTunerScreenKt$lambda_2$1.INSTANCE, false);
        tunerSlot3 = new a(783140262, ComposableSingletons$AudioTunerScreenKt$lambda_3$1.INSTANCE, false);
        tunerSlot4 = new a(-1314291489, ComposableSingletons$AudioTunerScreenKt$lambda_4$1.INSTANCE, false);
        tunerSlot5 = new a(148482733, ComposableSingletons$AudioTunerScreenKt$lambda_5$1.INSTANCE, false);
        tunerSlot6 = new a(-987490768, ComposableSingletons$AudioTunerScreenKt$lambda_6$1.INSTANCE, false);
        tunerSlot7 = new a(-658011155, ComposableSingletons$AudioTunerScreenKt$lambda_7$1.INSTANCE, false);
        tunerSlot8 = new a(98936815, ComposableSingletons$AudioTunerScreenKt$lambda_8$1.INSTANCE, false);
        tunerSlot9 = new a(-1436662786, ComposableSingletons$AudioTunerScreenKt$lambda_9$1.INSTANCE, false);
    }
}
