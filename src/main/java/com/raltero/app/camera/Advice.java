/*
 * Immutable piece of advice made of a title, a reason, an action text and a level, all four
 * required non-null at construction. Equality checks the same four fields, comparing the level by
 * reference. Hashing and the text form also cover all four.
 */
package com.raltero.app.camera;

import support.KotlinRuntime;

public final class Advice {
   public final String title;
   public final String reason;
   public final String action;
   public final ExposureAdvisor$Level level;

   public Advice(String title, String reason, String action, ExposureAdvisor$Level level) {
      KotlinRuntime.checkParameterNotNull(title, "title");
      KotlinRuntime.checkParameterNotNull(reason, "reason");
      KotlinRuntime.checkParameterNotNull(action, "action");
      KotlinRuntime.checkParameterNotNull(level, "level");
      this.title = title;
      this.reason = reason;
      this.action = action;
      this.level = level;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Advice)) {
         return false;
      } else {
         Advice that = (Advice) other;
         if (!KotlinRuntime.areEqual(this.title, that.title)) {
            return false;
         } else if (!KotlinRuntime.areEqual(this.reason, that.reason)) {
            return false;
         } else if (!KotlinRuntime.areEqual(this.action, that.action)) {
            return false;
         } else {
            return this.level == that.level;
         }
      }
   }

   /**
    * Starts from the title hash times 31, then folds in reason and action through
    * HashSteps.objectField with multiplier 31, then adds the level hash with no further multiply.
    * Reordering these steps changes every hash value.
    */
   @Override
   public final int hashCode() {
      int hash = this.title.hashCode() * 31;
      int withReason = com.raltero.app.util.HashSteps.objectField(this.reason, hash, 31);
      int withAction = com.raltero.app.util.HashSteps.objectField(this.action, withReason, 31);
      return this.level.hashCode() + withAction;
   }

   @Override
   public final String toString() {
      return "Advice(title=" + this.title + ", reason=" + this.reason + ", action=" + this.action + ", level=" + this.level + ")";
   }
}
