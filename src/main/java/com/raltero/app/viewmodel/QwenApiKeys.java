/*
 * A static initializer fills, once at class load, an int array sized to the number of Mode
 * constants; OCR_READ, SCENE, DETECT, DEPTH and GPS_NAV get 1 to 5 in that order, and any other
 * mode keeps 0.
 */
package com.raltero.app.viewmodel;

// Maps VisualAssistantViewModel.Mode constants to the case indices used by switch statements.
public abstract class QwenApiKeys {

    public static final int[] $SwitchMap$com$raltero$app$viewmodel$VisualAssistantViewModel$Mode;

    static {
        int[] modeCases = new int[VisualAssistantViewModel.Mode.values().length];
        try {
            // Each assignment has its own catch, so if a referenced constant is absent at run time
            // only that entry is skipped and the rest are still filled.
            modeCases[VisualAssistantViewModel.Mode.OCR_READ.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            modeCases[VisualAssistantViewModel.Mode.SCENE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            modeCases[VisualAssistantViewModel.Mode.DETECT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            modeCases[VisualAssistantViewModel.Mode.DEPTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            modeCases[VisualAssistantViewModel.Mode.GPS_NAV.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$raltero$app$viewmodel$VisualAssistantViewModel$Mode = modeCases;
    }
}
