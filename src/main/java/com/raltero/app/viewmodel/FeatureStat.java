package com.raltero.app.viewmodel;

import ai.onnxruntime.a;
import androidx.camera.camera2.internal.n_2;
import runtime.Checks;

/**
 * Usage figure for one feature, holding its count and userCount.
 */
public final class FeatureStat {
   public final int count;
   public final String feature;
   public final int userCount;

   public FeatureStat(String feature, int count, int userCount) {
      this.feature = feature;
      this.count = count;
      this.userCount = userCount;
   }

   /**
    * equals and hashCode both cover feature, count and userCount; keep them in step when adding
    * fields.
    */
   @Override
   public boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FeatureStat)) {
         return false;
      } else {
         FeatureStat that = (FeatureStat) other;
         if (!Checks.areEqual(this.feature, that.feature)) {
            return false;
         } else if (this.count != that.count) {
            return false;
         } else {
            return this.userCount == that.userCount;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.feature.hashCode() * 31;
      result = n_2.c(this.count, result, 31);
      return Integer.hashCode(this.userCount) + result;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("FeatureStat(feature=");
      builder.append(this.feature);
      builder.append(", count=");
      builder.append(this.count);
      builder.append(", userCount=");
      return a.n(builder, this.userCount, ")");
   }
}
