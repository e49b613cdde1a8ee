/*
 * Lookup table from each ShootSubject ordinal to a case number: LANDSCAPE 1, ARCHITECTURE 2, GROUP
 * 3, and 0 for every other subject. A NoSuchFieldError while filling an entry is swallowed, which
 * leaves that entry at 0.
 */
package com.raltero.app.camera;

public abstract class ShootSubjectSwitchMap {
   public static final int[] $SwitchMap$com$raltero$app$camera$ExposureAdvisor$ShootSubject;

   static {
      int[] mapping = new int[ExposureAdvisor$ShootSubject.values().length];
      try {
         mapping[ExposureAdvisor$ShootSubject.LANDSCAPE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[ExposureAdvisor$ShootSubject.ARCHITECTURE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[ExposureAdvisor$ShootSubject.GROUP.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$raltero$app$camera$ExposureAdvisor$ShootSubject = mapping;
   }
}
