package com.raltero.app.agent.impl;

import kotlin.jvm.internal.Intrinsics;

/**
 * 通用问题
 */
public final class CommonIssue {
   public final String id;
   public final String description;
   public final String severity;
   public final long detectedAt;

   /**
    * id and description must be non-null, or construction fails at once.
    */
   public CommonIssue(long detectedAt, String id, String description, String severity) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(description, "description");
      this.id = id;
      this.description = description;
      this.severity = severity;
      this.detectedAt = detectedAt;
   }

   @Override
   public final String toString() {
      return "CommonIssue(id=" + this.id + ", description=" + this.description + ", severity=" + this.severity + ", detectedAt=" + this.detectedAt + ")";
   }

   /**
    * Fields are combined in the same order that equals compares them, so equal issues always hash
    * alike.
    */
   @Override
   public final int hashCode() {
      int result = this.id.hashCode();
      result = result * 31 + this.description.hashCode();
      result = result * 31 + this.severity.hashCode();
      result = result * 31 + Long.hashCode(this.detectedAt);
      return result;
   }

   /**
    * Equality covers all four fields, not id alone: the same id with a different detectedAt gives
    * a different value.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CommonIssue)) {
         return false;
      } else {
         CommonIssue that = (CommonIssue)other;
         if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.description, that.description)) {
            return false;
         } else if (!Intrinsics.areEqual(this.severity, that.severity)) {
            return false;
         } else {
            return this.detectedAt == that.detectedAt;
         }
      }
   }
}
