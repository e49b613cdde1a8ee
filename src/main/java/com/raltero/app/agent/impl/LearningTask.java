package com.raltero.app.agent.impl;

import kotlin.jvm.internal.Intrinsics;

/**
 * 学习任务
 */
public final class LearningTask {
   public final String id;
   public final String title;
   public final String description;
   /**
    * date is held as a String, unlike the long timestamps in the other records here.
    */
   public final String date;
   public final int duration;
   public final boolean completed;

   /**
    * The parameter order differs from the field order: completed is third and date last.
    * Positional calls must follow this signature.
    */
   public LearningTask(String id, String title, boolean completed, String description, int duration, String date) {
      Intrinsics.checkNotNullParameter(id, "id");
      this.id = id;
      this.title = title;
      this.description = description;
      this.date = date;
      this.duration = duration;
      this.completed = completed;
   }

   @Override
   public final String toString() {
      return "LearningTask(id=" + this.id + ", title=" + this.title + ", description=" + this.description + ", date=" + this.date + ", duration=" + this.duration + ", completed=" + this.completed + ")";
   }

   @Override
   public final int hashCode() {
      int result = this.id.hashCode();
      result = result * 31 + this.title.hashCode();
      result = result * 31 + this.description.hashCode();
      result = result * 31 + this.date.hashCode();
      result = result * 31 + Integer.hashCode(this.duration);
      result = result * 31 + Boolean.hashCode(this.completed);
      return result;
   }

   /**
    * completed takes part in equality, so a finished copy of a task is not equal to the unfinished
    * one.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LearningTask)) {
         return false;
      } else {
         LearningTask that = (LearningTask)other;
         if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.description, that.description)) {
            return false;
         } else if (!Intrinsics.areEqual(this.date, that.date)) {
            return false;
         } else if (this.duration != that.duration) {
            return false;
         } else {
            return this.completed == that.completed;
         }
      }
   }
}
