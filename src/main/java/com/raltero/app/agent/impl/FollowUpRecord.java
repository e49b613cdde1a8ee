package com.raltero.app.agent.impl;

import kotlin.jvm.internal.Intrinsics;

/**
 * 跟进记录
 */
public final class FollowUpRecord {
   public final String id;
   public final String customerId;
   public final long date;
   public final String type;
   public final String content;
   public final String outcome;

   /**
    * date is the last parameter even though it is the third field. Positional call sites must
    * follow this signature.
    */
   public FollowUpRecord(String id, String customerId, String type, String content, String outcome, long date) {
      this.id = id;
      this.customerId = customerId;
      this.date = date;
      this.type = type;
      this.content = content;
      this.outcome = outcome;
   }

   @Override
   public final String toString() {
      return "FollowUpRecord(id=" + this.id + ", customerId=" + this.customerId + ", date=" + this.date + ", type=" + this.type + ", content=" + this.content + ", outcome=" + this.outcome + ")";
   }

   /**
    * All six fields are hashed and compared, so two records with the same id but different content
    * are not equal.
    */
   @Override
   public final int hashCode() {
      int result = this.id.hashCode();
      result = result * 31 + this.customerId.hashCode();
      result = result * 31 + Long.hashCode(this.date);
      result = result * 31 + this.type.hashCode();
      result = result * 31 + this.content.hashCode();
      result = result * 31 + this.outcome.hashCode();
      return result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FollowUpRecord)) {
         return false;
      } else {
         FollowUpRecord that = (FollowUpRecord)other;
         if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.customerId, that.customerId)) {
            return false;
         } else if (this.date != that.date) {
            return false;
         } else if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
         } else if (!Intrinsics.areEqual(this.content, that.content)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.outcome, that.outcome);
         }
      }
   }
}
