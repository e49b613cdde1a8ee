/*
 * Value object for a pending message, holding its text, message id and role, none of which may be
 * null. Equality and hashing use all three fields in the order text, msgId, role, and only text
 * and role have getters.
 */
package com.raltero.app.viewmodel;

import com.raltero.app.util.ToStringEnds;
import com.raltero.app.util.HashSteps;
import runtime.Checks;

public final class PendingAi {
   public final String msgId;
   public final String role;
   public final String text;

   /**
    * The parameter order is text, msgId, role, which is the reverse of the field declaration
    * order.
    */
   public PendingAi(String text, String msgId, String role) {
      Checks.checkNotNullParameter(text, "text");
      Checks.checkNotNullParameter(msgId, "msgId");
      Checks.checkNotNullParameter(role, "role");
      this.text = text;
      this.msgId = msgId;
      this.role = role;
   }

   @Override
   public boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PendingAi)) {
         return false;
      } else {
         PendingAi that = (PendingAi) other;
         // Text is compared first, then msgId, then role; any mismatch returns false at once.
         if (!Checks.areEqual(this.text, that.text)) {
            return false;
         } else if (!Checks.areEqual(this.msgId, that.msgId)) {
            return false;
         } else {
            return Checks.areEqual(this.role, that.role);
         }
      }
   }

   public final String getRole() {
      return this.role;
   }

   public final String getText() {
      return this.text;
   }

   @Override
   public int hashCode() {
      // The hash follows the same field order as equals, folding each field with multiplier 31.
      // The final role hash is added without a further multiply.
      int result = this.text.hashCode() * 31;
      result = HashSteps.objectField(this.msgId, result, 31);
      return this.role.hashCode() + result;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("PendingAi(text=");
      builder.append(this.text);
      builder.append(", msgId=");
      builder.append(this.msgId);
      builder.append(", role=");
      // The output has the form PendingAi(text=..., msgId=..., role=...).
      return ToStringEnds.endWith(builder, this.role, ")");
   }
}
