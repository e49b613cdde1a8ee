/*
 * Immutable value of seven fields that compares, hashes and prints itself by all of them. equals
 * checks the fields in declaration order and returns false at the first difference. hashCode folds
 * the same fields with the multiplier 31, and toString lists them as name=value pairs in that
 * order.
 */
package com.raltero.app.ui;

import support.nullChecks;

public final class SessionRecord {
   public final String sessionId;
   public final String sceneName;
   public final String memberName;
   public final int messageCount;
   public final int durationSeconds;
   public final String createdAtStr;
   public final String status;

   /**
    * Stores each argument as given, with no checks, so null strings are accepted at construction.
    */
   public SessionRecord(String sessionId, String sceneName, String memberName, int messageCount, int durationSeconds, String createdAtStr, String status) {
      this.sessionId = sessionId;
      this.sceneName = sceneName;
      this.memberName = memberName;
      this.messageCount = messageCount;
      this.durationSeconds = durationSeconds;
      this.createdAtStr = createdAtStr;
      this.status = status;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SessionRecord)) {
         return false;
      } else {
         SessionRecord record = (SessionRecord)other;
         // The other record's sessionId is read into the reused parameter variable other before
         // comparing. The ints are compared with != and the strings through nullChecks.isEqual.
         String sessionId = this.sessionId;
         other = record.sessionId;
         if (!nullChecks.isEqual(sessionId, other)) {
            return false;
         } else if (!nullChecks.isEqual(this.sceneName, record.sceneName)) {
            return false;
         } else if (!nullChecks.isEqual(this.memberName, record.memberName)) {
            return false;
         } else if (this.messageCount != record.messageCount) {
            return false;
         } else if (this.durationSeconds != record.durationSeconds) {
            return false;
         } else if (!nullChecks.isEqual(this.createdAtStr, record.createdAtStr)) {
            return false;
         } else {
            return nullChecks.isEqual(this.status, record.status);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Equivalent to starting with the sessionId hash and then setting h = h*31 + next field for
      // each later field through status. For string hashes 1, 2 and 3, counts 4 and 5, a
      // createdAtStr hash of 6 and a status hash of 7, the steps give 1, 33, 1026, 31810, 986115,
      // 30569571 and 947656708. Every string field is dereferenced, so a null one throws
      // NullPointerException, and int overflow wraps silently.
      return this.status.hashCode()
         + ((((((this.sessionId.hashCode() * 31 + this.sceneName.hashCode()) * 31 + this.memberName.hashCode()) * 31 + this.messageCount) * 31
               + this.durationSeconds)
            * 31
            + this.createdAtStr.hashCode())
         * 31);
   }

   @Override
   public final String toString() {
      return "SessionRecord(sessionId="
         + this.sessionId
         + ", sceneName="
         + this.sceneName
         + ", memberName="
         + this.memberName
         + ", messageCount="
         + this.messageCount
         + ", durationSeconds="
         + this.durationSeconds
         + ", createdAtStr="
         + this.createdAtStr
         + ", status="
         + this.status
         + ")";
   }
}
