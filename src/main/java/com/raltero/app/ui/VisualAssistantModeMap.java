/*
 * Builds, once at class load, an int array indexed by VisualAssistantViewModel.Mode ordinal that
 * gives case numbers 1 to 5 for the five modes listed. Any other ordinal keeps the value 0.
 */
package com.raltero.app.ui;

import com.raltero.app.viewmodel.VisualAssistantViewModel;

// Maps each mode's ordinal to its case number for switch statements.
public abstract class VisualAssistantModeMap {
    public static final int[] $SwitchMap$com$raltero$app$viewmodel$VisualAssistantViewModel$Mode;

    static {
        // The array is sized from values().length, so every current ordinal is a valid index even
        // if modes are added or reordered.
        int[] mapping = new int[VisualAssistantViewModel.Mode.values().length];
        // Each store is wrapped separately in a catch of NoSuchFieldError. If a listed constant is
        // absent from the enum at run time, only that entry is skipped and the rest still fill.
        try {
            mapping[VisualAssistantViewModel.Mode.OCR_READ.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VisualAssistantViewModel.Mode.SCENE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VisualAssistantViewModel.Mode.DETECT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VisualAssistantViewModel.Mode.DEPTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VisualAssistantViewModel.Mode.GPS_NAV.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // The field is final, but the array it holds can still be written by any caller, because
        // the fields are public.
        $SwitchMap$com$raltero$app$viewmodel$VisualAssistantViewModel$Mode = mapping;
    }
}
