/*
 * Filled once during class initialization, with ASR set to 1, TTS to 2, VISION to 3 and TEXT to 4.
 */
package com.raltero.app.billing;

// Maps each model type's ordinal to its switch case number.
public abstract class FeatureModelTypeOrdinals {
    public static final int[] $SwitchMap$com$raltero$app$billing$FeatureIds$ModelType;

    static {
        // Sized from values(), so an ordinal with no case below keeps 0; each NoSuchFieldError is
        // swallowed, which leaves that slot 0 instead of failing class loading.
        int[] cases = new int[FeatureIds.ModelType.values().length];
        try {
            cases[FeatureIds.ModelType.ASR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[FeatureIds.ModelType.TTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[FeatureIds.ModelType.VISION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[FeatureIds.ModelType.TEXT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$raltero$app$billing$FeatureIds$ModelType = cases;
    }
}
