/*
 * Immutable result that bundles a scene summary, a list of advisories, optional focal advice and
 * an optional exposure reference. Only the advisory list is required non-null; the other three may
 * be null. Equality, hashing and the text form all treat a null field as an ordinary value.
 */
package com.raltero.app.camera;

import com.raltero.app.util.HashSteps;

import java.util.List;

import support.KotlinRuntime;

public final class CoachPlan {
   public final String sceneSummary;
   /**
    * The element type is not declared, and equality defers to the list's own equals.
    */
   public final List advisories;
   public final FocalAdvice focal;
   public final ExposureReference reference;

   public CoachPlan(String sceneSummary, List advisories, FocalAdvice focal, ExposureReference reference) {
      KotlinRuntime.checkParameterNotNull(advisories, "advisories");
      this.sceneSummary = sceneSummary;
      this.advisories = advisories;
      this.focal = focal;
      this.reference = reference;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CoachPlan)) {
         return false;
      } else {
         CoachPlan that = (CoachPlan) other;
         if (!KotlinRuntime.areEqual(this.sceneSummary, that.sceneSummary)) {
            return false;
         } else if (!KotlinRuntime.areEqual(this.advisories, that.advisories)) {
            return false;
         } else if (!KotlinRuntime.areEqual(this.focal, that.focal)) {
            return false;
         } else {
            return KotlinRuntime.areEqual(this.reference, that.reference);
         }
      }
   }

   /**
    * Null summary, focal or reference fields hash as 0. The summary hash times 31 seeds
    * HashSteps.listField for the advisories. The focal hash is then added and multiplied by 31,
    * and the reference hash is added last.
    */
   @Override
   public final int hashCode() {
      int hash = (this.sceneSummary == null ? 0 : this.sceneSummary.hashCode()) * 31;
      int withAdvisories = HashSteps.listField(this.advisories, hash, 31);
      FocalAdvice focal = this.focal;
      int withFocal = (withAdvisories + (focal == null ? 0 : focal.hashCode())) * 31;
      ExposureReference reference = this.reference;
      return withFocal + (reference != null ? reference.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "CoachPlan(sceneSummary=" + this.sceneSummary + ", advisories=" + this.advisories + ", focal=" + this.focal + ", reference=" + this.reference + ")";
   }
}
