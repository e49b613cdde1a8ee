package com.raltero.app.agent.impl;

/**
 * 学习进度
 */
public final class LearningProgress {
   public final int weekNumber;
   public final int totalTasks;
   public final int completedTasks;
   public final int score;
   public final long timestamp;

   /**
    * All values are stored as given, with no range checks.
    */
   public LearningProgress(int weekNumber, int totalTasks, int completedTasks, int score, long timestamp) {
      this.weekNumber = weekNumber;
      this.totalTasks = totalTasks;
      this.completedTasks = completedTasks;
      this.score = score;
      this.timestamp = timestamp;
   }

   @Override
   public final String toString() {
      return "LearningProgress(weekNumber=" + this.weekNumber + ", totalTasks=" + this.totalTasks + ", completedTasks=" + this.completedTasks + ", score=" + this.score + ", timestamp=" + this.timestamp + ")";
   }

   /**
    * All fields are primitives, so hashing has no null case.
    */
   @Override
   public final int hashCode() {
      int result = Integer.hashCode(this.weekNumber);
      result = result * 31 + Integer.hashCode(this.totalTasks);
      result = result * 31 + Integer.hashCode(this.completedTasks);
      result = result * 31 + Integer.hashCode(this.score);
      result = result * 31 + Long.hashCode(this.timestamp);
      return result;
   }

   /**
    * timestamp takes part, so two snapshots of the same week taken at different times are not
    * equal.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LearningProgress)) {
         return false;
      } else {
         LearningProgress that = (LearningProgress)other;
         if (this.weekNumber != that.weekNumber) {
            return false;
         } else if (this.totalTasks != that.totalTasks) {
            return false;
         } else if (this.completedTasks != that.completedTasks) {
            return false;
         } else if (this.score != that.score) {
            return false;
         } else {
            return this.timestamp == that.timestamp;
         }
      }
   }
}
