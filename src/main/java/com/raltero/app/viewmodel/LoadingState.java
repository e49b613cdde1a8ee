/*
 * Loading case of UiResult that carries a stage label. Equality, hashing and text form are all
 * based only on the stage string, which must not be null.
 */
package com.raltero.app.viewmodel;

import com.raltero.app.util.ToStringEnds;
import runtime.Checks;

public final class LoadingState extends UiResult {
   public final String stage;

   public LoadingState(String stage) {
      Checks.checkNotNullParameter(stage, "stage");
      this.stage = stage;
   }

   /**
    * The no-argument form stores an empty stage rather than null, so hashCode can always
    * dereference stage.
    */
   public LoadingState() {
      this("");
   }

   @Override
   public boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LoadingState)) {
         return false;
      } else {
         LoadingState that = (LoadingState) other;
         return Checks.areEqual(this.stage, that.stage);
      }
   }

   @Override
   public int hashCode() {
      // This matches equals, which compares only stage.
      return this.stage.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("Loading(stage=");
      // The output has the form Loading(stage=...), with the closing parenthesis appended by the
      // helper.
      return ToStringEnds.endWith(builder, this.stage, ")");
   }
}
