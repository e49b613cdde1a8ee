/*
 * Immutable focal-length suggestion. The lens label, zoom label and reason are required, while the
 * safe-shutter text and fallback note may be null. Equality and hashing cover all five fields in
 * declaration order. The text form builds everything up to the fallback note label, then hands the
 * note and closing bracket to ToStringEnds.endWith.
 */
package com.raltero.app.camera;

import support.KotlinRuntime;

public final class FocalAdvice {
   public final String lensLabel;
   public final String zoomLabel;
   public final String safeShutterText;
   public final String reason;
   public final String fallbackNote;

   /**
    * A null lensLabel, zoomLabel or reason fails in KotlinRuntime.checkParameterNotNull before any
    * field is set. The two nullable fields are stored as given.
    */
   public FocalAdvice(String lensLabel, String zoomLabel, String safeShutterText, String reason, String fallbackNote) {
      KotlinRuntime.checkParameterNotNull(lensLabel, "lensLabel");
      KotlinRuntime.checkParameterNotNull(zoomLabel, "zoomLabel");
      KotlinRuntime.checkParameterNotNull(reason, "reason");
      this.lensLabel = lensLabel;
      this.zoomLabel = zoomLabel;
      this.safeShutterText = safeShutterText;
      this.reason = reason;
      this.fallbackNote = fallbackNote;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FocalAdvice)) {
         return false;
      } else {
         FocalAdvice that = (FocalAdvice) other;
         if (!KotlinRuntime.areEqual(this.lensLabel, that.lensLabel)) {
            return false;
         } else if (!KotlinRuntime.areEqual(this.zoomLabel, that.zoomLabel)) {
            return false;
         } else if (!KotlinRuntime.areEqual(this.safeShutterText, that.safeShutterText)) {
            return false;
         } else if (!KotlinRuntime.areEqual(this.reason, that.reason)) {
            return false;
         } else {
            return KotlinRuntime.areEqual(this.fallbackNote, that.fallbackNote);
         }
      }
   }

   /**
    * lensLabel seeds the hash directly because the constructor rejects null for it. The three
    * middle fields go through HashSteps.objectField with multiplier 31, and a null fallback note
    * adds 0 with no final multiply.
    */
   @Override
   public final int hashCode() {
      int hash = this.lensLabel.hashCode() * 31;
      int withZoom = com.raltero.app.util.HashSteps.objectField(this.zoomLabel, hash, 31);
      int withShutter = com.raltero.app.util.HashSteps.objectField(this.safeShutterText, withZoom, 31);
      int withReason = com.raltero.app.util.HashSteps.objectField(this.reason, withShutter, 31);
      String fallbackNote = this.fallbackNote;
      return withReason + (fallbackNote == null ? 0 : fallbackNote.hashCode());
   }

   @Override
   public final String toString() {
      return com.raltero.app.util.ToStringEnds.endWith(new StringBuilder("FocalAdvice(lensLabel=").append(this.lensLabel).append(", zoomLabel=")
            .append(this.zoomLabel).append(", safeShutterText=").append(this.safeShutterText).append(", reason=").append(this.reason)
            .append(", fallbackNote="), this.fallbackNote, ")");
   }
}
