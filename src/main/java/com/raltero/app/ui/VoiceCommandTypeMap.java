/*
 * Builds, once at class load, an int array indexed by VoiceCommandService.CommandType ordinal.
 * START_PRACTICE maps to 1, START_RECORDING maps to 2, and every other type stays 0.
 */
package com.raltero.app.ui;

import com.raltero.app.engine.innovation.VoiceCommandService;

// Maps each command type's ordinal to its case number for switch statements.
public abstract class VoiceCommandTypeMap {
    public static final int[] $SwitchMap$com$raltero$app$engine$innovation$VoiceCommandService$CommandType;

    static {
        // Sizing the array from values().length keeps every ordinal in range. Each store has its
        // own NoSuchFieldError catch, so a missing constant leaves that slot at 0.
        int[] mapping = new int[VoiceCommandService.CommandType.values().length];
        try {
            mapping[VoiceCommandService.CommandType.START_PRACTICE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VoiceCommandService.CommandType.START_RECORDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$raltero$app$engine$innovation$VoiceCommandService$CommandType = mapping;
    }
}
