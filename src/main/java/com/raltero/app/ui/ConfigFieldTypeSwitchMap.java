/*
 * Builds a table, indexed by ConfigFieldType ordinal, that turns six named constants into the case
 * numbers 1 to 6, so the slot at PRIORITY_LIST.ordinal() reads 5. The array is sized by
 * values().length, and any constant not listed keeps the default 0.
 */
package com.raltero.app.ui;

import com.raltero.app.admin.ConfigFieldType;

// Maps config field type ordinals to switch case indices.
public abstract class ConfigFieldTypeSwitchMap {
   public static final int[] $SwitchMap$com$raltero$app$admin$ConfigFieldType;

   static {
      int[] mapping = new int[ConfigFieldType.values().length];

      // If the enum loaded at run time lacks this constant, the access throws NoSuchFieldError
      // here. Swallowing the error leaves that slot 0 and lets the remaining entries still be
      // filled.
      try {
         mapping[ConfigFieldType.BOOL.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[ConfigFieldType.INT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[ConfigFieldType.FLOAT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[ConfigFieldType.STRING.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[ConfigFieldType.PRIORITY_LIST.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[ConfigFieldType.CUSTOM_ENGINE_LIST.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$com$raltero$app$admin$ConfigFieldType = mapping;
   }
}
