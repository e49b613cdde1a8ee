/*
 * Immutable exposure suggestion holding an ISO value, a shutter time in seconds, an aperture
 * f-number and an optional note.
 */
package com.raltero.app.camera;

import support.KotlinRuntime;

public final class ExposureReference {
   public final int iso;
   public final float shutterSeconds;
   public final float aperture;
   public final String note;

   /**
    * Parameter order differs from field order: ISO comes last here, so callers pass shutter,
    * aperture, note, then ISO.
    */
   public ExposureReference(float shutterSeconds, float aperture, String note, int iso) {
      this.iso = iso;
      this.shutterSeconds = shutterSeconds;
      this.aperture = aperture;
      this.note = note;
   }

   /**
    * Floats use Float.compare, so two NaN values count as equal while 0.0 and -0.0 do not.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ExposureReference)) {
         return false;
      } else {
         ExposureReference that = (ExposureReference) other;
         if (this.iso != that.iso) {
            return false;
         } else if (Float.compare(this.shutterSeconds, that.shutterSeconds) != 0) {
            return false;
         } else if (Float.compare(this.aperture, that.aperture) != 0) {
            return false;
         } else {
            return KotlinRuntime.areEqual(this.note, that.note);
         }
      }
   }

   /**
    * The ISO hash times 31 seeds HashSteps.floatField for shutter, then aperture. The note hash, 0
    * when null, is added last with no multiply.
    */
   @Override
   public final int hashCode() {
      int hash = Integer.hashCode(this.iso) * 31;
      int withShutter = com.raltero.app.util.HashSteps.floatField(this.shutterSeconds, hash, 31);
      int withAperture = com.raltero.app.util.HashSteps.floatField(this.aperture, withShutter, 31);
      return (this.note == null ? 0 : this.note.hashCode()) + withAperture;
   }

   @Override
   public final String toString() {
      return "ExposureReference(iso=" + this.iso + ", shutterSeconds=" + this.shutterSeconds + ", aperture=" + this.aperture + ", note=" + this.note + ")";
   }
}
