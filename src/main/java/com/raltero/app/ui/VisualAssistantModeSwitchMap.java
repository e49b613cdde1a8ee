/*
 * Builds a table indexed by Mode ordinal that maps SCENE, DETECT and DEPTH to 1, 2 and 3, so the
 * slot at DEPTH.ordinal() reads 3, and 0 is left for any other constant.
 */
package com.raltero.app.ui;

import com.raltero.app.viewmodel.VisualAssistantViewModel;

// Maps mode ordinals to switch case indices.
public abstract class VisualAssistantModeSwitchMap {
   public static final int[] $SwitchMap$com$raltero$app$viewmodel$VisualAssistantViewModel$Mode;

   static {
      int[] mapping = new int[VisualAssistantViewModel.Mode.values().length];

      // If a Mode constant is absent at run time, NoSuchFieldError is raised and ignored, so its
      // slot stays 0 and later entries still fill.
      try {
         mapping[VisualAssistantViewModel.Mode.SCENE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[VisualAssistantViewModel.Mode.DETECT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[VisualAssistantViewModel.Mode.DEPTH.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$com$raltero$app$viewmodel$VisualAssistantViewModel$Mode = mapping;
   }
}
