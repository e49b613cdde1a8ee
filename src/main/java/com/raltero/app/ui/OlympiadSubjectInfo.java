/*
 * Value type holding a subject's code, display name and emoji, with text form, hashing and
 * equality all derived from those three strings in that order.
 */
package com.raltero.app.ui;

import com.raltero.app.util.ToStringEnds;
import com.raltero.app.util.HashSteps;
import util.ObjectChecks;

public final class OlympiadSubjectInfo {
   public final String code;
   public final String displayName;
   public final String emoji;

   /**
    * Stores the three strings without checks, so any of them may be null here.
    */
   public OlympiadSubjectInfo(String code, String displayName, String emoji) {
      this.code = code;
      this.displayName = displayName;
      this.emoji = emoji;
   }

   /**
    * The emoji value and the closing parenthesis are passed to ToStringEnds.endWith together with
    * the builder holding the other labels and values.
    */
   public String toString() {
      return ToStringEnds.endWith(new StringBuilder("OlympiadSubjectInfo(code=").append(this.code).append(", displayName=")
            .append(this.displayName).append(", emoji="), this.emoji, ")");
   }

   /**
    * Calls hashCode on code and emoji directly, so it requires both non-null; code's hash is
    * scaled by 31 before the displayName step, and emoji's is added unscaled at the end.
    */
   public int hashCode() {
      int result = this.code.hashCode() * 31;
      result = HashSteps.objectField(this.displayName, result, 31);
      return this.emoji.hashCode() + result;
   }

   /**
    * instanceof is false for null and other types; the fields are then compared in order,
    * returning false at the first that differs.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OlympiadSubjectInfo)) {
         return false;
      } else {
         OlympiadSubjectInfo that = (OlympiadSubjectInfo)other;
         if (!ObjectChecks.areEqual(this.code, that.code)) {
            return false;
         } else if (!ObjectChecks.areEqual(this.displayName, that.displayName)) {
            return false;
         } else {
            return ObjectChecks.areEqual(this.emoji, that.emoji);
         }
      }
   }
}
