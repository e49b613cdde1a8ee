/*
 * Immutable value holding one orchestration outcome: the detected intent, the original request,
 * the sub-tasks it was split into, their results and a summary. Fields are public and final, and
 * toString, hashCode and equals all walk the five fields in declaration order.
 */
package com.raltero.app.agent.impl;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * 调度结果
 */
public final class OrchestratorResult {
   public final IntentType intent;
   public final String userRequest;
   public final List subTasks;
   public final List results;
   public final String summary;

   /**
    * Only intent, userRequest and subTasks are checked for null and throw if missing; results and
    * summary are stored as given, and the list references are kept rather than copied.
    */
   public OrchestratorResult(IntentType intent, String userRequest, List subTasks, List results, String summary) {
      Intrinsics.checkNotNullParameter(intent, "intent");
      Intrinsics.checkNotNullParameter(userRequest, "userRequest");
      Intrinsics.checkNotNullParameter(subTasks, "subTasks");
      this.intent = intent;
      this.userRequest = userRequest;
      this.subTasks = subTasks;
      this.results = results;
      this.summary = summary;
   }

   @Override
   public final String toString() {
      return "OrchestratorResult(intent=" + this.intent + ", userRequest=" + this.userRequest + ", subTasks=" + this.subTasks + ", results=" + this.results + ", summary=" + this.summary + ")";
   }

   @Override
   public final int hashCode() {
      // Folds each field into the running value with multiplier 31, so the result is
      // ((((h(intent)*31 + h(userRequest))*31 + h(subTasks))*31 + h(results))*31 + h(summary)).
      int result = this.intent.hashCode();
      result = result * 31 + this.userRequest.hashCode();
      result = result * 31 + this.subTasks.hashCode();
      result = result * 31 + this.results.hashCode();
      result = result * 31 + this.summary.hashCode();
      return result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OrchestratorResult)) {
         return false;
      } else {
         OrchestratorResult that = (OrchestratorResult)other;
         // intent is compared by reference, while the other fields use Intrinsics.areEqual, which
         // treats two nulls as equal and otherwise calls equals.
         if (this.intent != that.intent) {
            return false;
         } else if (!Intrinsics.areEqual(this.userRequest, that.userRequest)) {
            return false;
         } else if (!Intrinsics.areEqual(this.subTasks, that.subTasks)) {
            return false;
         } else if (!Intrinsics.areEqual(this.results, that.results)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.summary, that.summary);
         }
      }
   }
}
