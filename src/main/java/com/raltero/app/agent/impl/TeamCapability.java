/*
 * Immutable record of a named capability with an integer average score, a member count and a
 * last-updated long. Equality and hashing cover all four fields, so instances can serve as map
 * keys or set members by value.
 */
package com.raltero.app.agent.impl;

import kotlin.jvm.internal.Intrinsics;

/**
 * 团队能力
 */
public final class TeamCapability {
   public final String name;
   public final int averageScore;
   public final int memberCount;
   public final long lastUpdated;

   /**
    * memberCount is not a parameter and this constructor always sets it to 1, so instances built
    * here differ only by name, averageScore or lastUpdated.
    */
   public TeamCapability(String name, int averageScore, long lastUpdated) {
      Intrinsics.checkNotNullParameter(name, "name");
      this.name = name;
      this.averageScore = averageScore;
      this.memberCount = 1;
      this.lastUpdated = lastUpdated;
   }

   @Override
   public final String toString() {
      return "TeamCapability(name=" + this.name + ", averageScore=" + this.averageScore + ", memberCount=" + this.memberCount + ", lastUpdated=" + this.lastUpdated + ")";
   }

   @Override
   public final int hashCode() {
      int result = this.name.hashCode();
      // Folds fields with multiplier 31: a name hash of 10 and averageScore 5 give 315 before
      // memberCount and lastUpdated are added; Long.hashCode XORs the high and low 32 bits.
      result = result * 31 + Integer.hashCode(this.averageScore);
      result = result * 31 + Integer.hashCode(this.memberCount);
      result = result * 31 + Long.hashCode(this.lastUpdated);
      return result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TeamCapability)) {
         return false;
      } else {
         TeamCapability that = (TeamCapability)other;
         // name is compared null-tolerantly through Intrinsics.areEqual, and the numeric fields by
         // plain value comparison.
         if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else if (this.averageScore != that.averageScore) {
            return false;
         } else if (this.memberCount != that.memberCount) {
            return false;
         } else {
            return this.lastUpdated == that.lastUpdated;
         }
      }
   }
}
