package com.raltero.app.agent.impl;

import kotlin.jvm.internal.Intrinsics;

/**
 * 团队最佳实践
 */
public final class TeamBestPractice {
   public final String id;
   public final String title;
   public final String description;
   public final String category;
   public final String authorId;
   public final long createdAt;

   /**
    * id, title, description and authorId must be non-null, while category is not checked here.
    */
   public TeamBestPractice(String id, String title, String description, String category, String authorId, long createdAt) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(description, "description");
      Intrinsics.checkNotNullParameter(authorId, "authorId");
      this.id = id;
      this.title = title;
      this.description = description;
      this.category = category;
      this.authorId = authorId;
      this.createdAt = createdAt;
   }

   @Override
   public final String toString() {
      return "TeamBestPractice(id=" + this.id + ", title=" + this.title + ", description=" + this.description + ", category=" + this.category + ", authorId=" + this.authorId + ", createdAt=" + this.createdAt + ")";
   }

   /**
    * Fields are hashed in the same order equals compares them.
    */
   @Override
   public final int hashCode() {
      int result = this.id.hashCode();
      result = result * 31 + this.title.hashCode();
      result = result * 31 + this.description.hashCode();
      result = result * 31 + this.category.hashCode();
      result = result * 31 + this.authorId.hashCode();
      result = result * 31 + Long.hashCode(this.createdAt);
      return result;
   }

   /**
    * createdAt takes part, so the same practice recorded at two times gives two distinct values.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TeamBestPractice)) {
         return false;
      } else {
         TeamBestPractice that = (TeamBestPractice)other;
         if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.description, that.description)) {
            return false;
         } else if (!Intrinsics.areEqual(this.category, that.category)) {
            return false;
         } else if (!Intrinsics.areEqual(this.authorId, that.authorId)) {
            return false;
         } else {
            return this.createdAt == that.createdAt;
         }
      }
   }
}
