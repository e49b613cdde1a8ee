/*
 * Success case of UiResult that wraps a PhotoDiagnosisResult. Equality, hashing and toString all
 * use only that result.
 */
package com.raltero.app.viewmodel;

import com.raltero.app.engine.PhotoDiagnosisResult;
import runtime.Checks;

public final class SuccessState extends UiResult {
   public final PhotoDiagnosisResult result;

   public SuccessState(PhotoDiagnosisResult result) {
      // Unlike LoadingState, there is no null check here. hashCode calls result.hashCode(), so the
      // wrapped result must be non-null before the object is hashed.
      this.result = result;
   }

   @Override
   public boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SuccessState)) {
         return false;
      } else {
         SuccessState that = (SuccessState) other;
         return Checks.areEqual(this.result, that.result);
      }
   }

   @Override
   public int hashCode() {
      // This agrees with equals, which compares only result.
      return this.result.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("Success(result=");
      builder.append(this.result);
      builder.append(")");
      return builder.toString();
   }
}
