package com.raltero.app.agent.impl;

import kotlin.jvm.internal.Intrinsics;

/**
 * 重要日期
 */
public final class ImportantDate {
   public final String id;
   public final String customerId;
   public final String customerName;
   public final String type;
   public final long date;
   public final String note;

   /**
    * note comes before date here, the reverse of the field order.
    */
   public ImportantDate(String id, String customerId, String customerName, String type, String note, long date) {
      this.id = id;
      this.customerId = customerId;
      this.customerName = customerName;
      this.type = type;
      this.date = date;
      this.note = note;
   }

   @Override
   public final String toString() {
      return "ImportantDate(id=" + this.id + ", customerId=" + this.customerId + ", customerName=" + this.customerName + ", type=" + this.type + ", date=" + this.date + ", note=" + this.note + ")";
   }

   @Override
   public final int hashCode() {
      int result = this.id.hashCode();
      result = result * 31 + this.customerId.hashCode();
      result = result * 31 + this.customerName.hashCode();
      result = result * 31 + this.type.hashCode();
      result = result * 31 + Long.hashCode(this.date);
      result = result * 31 + this.note.hashCode();
      return result;
   }

   /**
    * Equality needs every field to match, including customerName, which is stored alongside
    * customerId.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ImportantDate)) {
         return false;
      } else {
         ImportantDate that = (ImportantDate)other;
         if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.customerId, that.customerId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.customerName, that.customerName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
         } else if (this.date != that.date) {
            return false;
         } else {
            return Intrinsics.areEqual(this.note, that.note);
         }
      }
   }
}
