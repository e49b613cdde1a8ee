/*
 * Builds a lookup table once, at class load, that maps VoiceCommandService.CommandType ordinals to
 * branch numbers 1 through 7 for switching on a command type.
 */
package com.raltero.app.engine.innovation;

// VoiceCommandService.CommandType 到 switch 分支序号的映射
public abstract class ModelFallbackResolver {
    public static final int[] $SwitchMap$com$raltero$app$engine$innovation$VoiceCommandService$CommandType;

    static {
        // Sized to the enum's current constant count; any slot not assigned below stays 0, which
        // no branch number uses.
        int[] mapping = new int[VoiceCommandService.CommandType.values().length];
        try {
            // Each assignment has its own try, so a constant missing at run time raises a
            // NoSuchFieldError. That error is swallowed, and the rest of the table is still
            // filled.
            mapping[VoiceCommandService.CommandType.RECORD_IDEA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[VoiceCommandService.CommandType.CREATE_TODO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[VoiceCommandService.CommandType.SEARCH_KNOWLEDGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[VoiceCommandService.CommandType.QUICK_SUMMARY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[VoiceCommandService.CommandType.START_PRACTICE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[VoiceCommandService.CommandType.START_RECORDING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[VoiceCommandService.CommandType.UNKNOWN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$raltero$app$engine$innovation$VoiceCommandService$CommandType = mapping;
    }
}
