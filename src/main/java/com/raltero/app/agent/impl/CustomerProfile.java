package com.raltero.app.agent.impl;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户画像
 */
public final class CustomerProfile {
   public final String id;
   public final String name;
   public final String company;
   public final String position;
   public final String phone;
   public final String email;
   public final CustomerValue value;
   public final CustomerHeat heat;
   public final CustomerStatus status;
   public final List painPoints;
   public final List interests;
   public final String lastContactNote;
   public final List tags;
   public final long createdAt;

   /**
    * value, heat and status must be non-null. The three lists are stored by reference, not copied.
    * Later changes to them show through here and alter hashCode, so don't mutate a list while this
    * profile is a key in a hash set or map.
    */
   public CustomerProfile(String id, String name, String company, String position, String phone, String email, CustomerValue value, CustomerHeat heat, CustomerStatus status, ArrayList painPoints, ArrayList interests, String lastContactNote, ArrayList tags, long createdAt) {
      Intrinsics.checkNotNullParameter(value, "value");
      Intrinsics.checkNotNullParameter(heat, "heat");
      Intrinsics.checkNotNullParameter(status, "status");
      this.id = id;
      this.name = name;
      this.company = company;
      this.position = position;
      this.phone = phone;
      this.email = email;
      this.value = value;
      this.heat = heat;
      this.status = status;
      this.painPoints = painPoints;
      this.interests = interests;
      this.lastContactNote = lastContactNote;
      this.tags = tags;
      this.createdAt = createdAt;
   }

   @Override
   public final String toString() {
      return "CustomerProfile(id=" + this.id + ", name=" + this.name + ", company=" + this.company + ", position=" + this.position + ", phone=" + this.phone + ", email=" + this.email + ", value=" + this.value + ", heat=" + this.heat + ", status=" + this.status + ", painPoints=" + this.painPoints + ", interests=" + this.interests + ", lastContactNote=" + this.lastContactNote + ", tags=" + this.tags + ", createdAt=" + this.createdAt + ")";
   }

   @Override
   public final int hashCode() {
      int result = this.id.hashCode();
      result = result * 31 + this.name.hashCode();
      result = result * 31 + this.company.hashCode();
      result = result * 31 + this.position.hashCode();
      result = result * 31 + this.phone.hashCode();
      result = result * 31 + this.email.hashCode();
      result = result * 31 + this.value.hashCode();
      result = result * 31 + this.heat.hashCode();
      result = result * 31 + this.status.hashCode();
      result = result * 31 + this.painPoints.hashCode();
      result = result * 31 + this.interests.hashCode();
      // lastContactNote may be null and then adds 0.
      result = result * 31 + (this.lastContactNote == null ? 0 : this.lastContactNote.hashCode());
      result = result * 31 + this.tags.hashCode();
      result = result * 31 + Long.hashCode(this.createdAt);
      return result;
   }

   /**
    * Every field takes part, including the lists. Those are compared element by element in order,
    * so the same tags in another order are not equal.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CustomerProfile)) {
         return false;
      } else {
         CustomerProfile that = (CustomerProfile)other;
         if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.company, that.company)) {
            return false;
         } else if (!Intrinsics.areEqual(this.position, that.position)) {
            return false;
         } else if (!Intrinsics.areEqual(this.phone, that.phone)) {
            return false;
         } else if (!Intrinsics.areEqual(this.email, that.email)) {
            return false;
         } else if (this.value != that.value) {
            return false;
         } else if (this.heat != that.heat) {
            return false;
         } else if (this.status != that.status) {
            return false;
         } else if (!Intrinsics.areEqual(this.painPoints, that.painPoints)) {
            return false;
         } else if (!Intrinsics.areEqual(this.interests, that.interests)) {
            return false;
         } else if (!Intrinsics.areEqual(this.lastContactNote, that.lastContactNote)) {
            return false;
         } else if (!Intrinsics.areEqual(this.tags, that.tags)) {
            return false;
         } else {
            return this.createdAt == that.createdAt;
         }
      }
   }
}
