/*
 * Immutable snapshot of one agent's display data: id, name, description, status, pending action
 * and result counts, and a success rate. The constructor rejects null for the four reference
 * fields, and equals, hashCode and toString all work from the same seven fields. Two instances
 * with the same field values are therefore equal and hash alike.
 */
package com.raltero.app.viewmodel;

import com.raltero.app.util.HashSteps;
import com.raltero.app.agent.AgentStatus;
import runtime.Checks;

public final class AgentDisplayInfo {
   public final String agentId;
   public final String description;
   public final String name;
   public final int pendingActions;
   public final float successRate;
   public final AgentStatus status;
   public final int totalResults;

   /**
    * The argument order here differs from the field declaration order, so callers must pass name
    * before description, then status, counts and rate. Only the four object parameters are
    * null-checked; the numbers are stored as given, with no range checks.
    */
   public AgentDisplayInfo(String agentId, String name, String description, AgentStatus status, int pendingActions, int totalResults, float successRate) {
      Checks.checkNotNullParameter(agentId, "agentId");
      Checks.checkNotNullParameter(name, "name");
      Checks.checkNotNullParameter(description, "description");
      Checks.checkNotNullParameter(status, "status");
      this.agentId = agentId;
      this.name = name;
      this.description = description;
      this.status = status;
      this.pendingActions = pendingActions;
      this.totalResults = totalResults;
      this.successRate = successRate;
   }

   @Override
   public boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AgentDisplayInfo)) {
         return false;
      } else {
         AgentDisplayInfo that = (AgentDisplayInfo) other;
         if (!Checks.areEqual(this.agentId, that.agentId)) {
            return false;
         } else if (!Checks.areEqual(this.name, that.name)) {
            return false;
         } else if (!Checks.areEqual(this.description, that.description)) {
            return false;
         } else if (this.status != that.status) {
            return false;
         } else if (this.pendingActions != that.pendingActions) {
            return false;
         } else if (this.totalResults != that.totalResults) {
            return false;
         } else {
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. This
            // matches Float.hashCode below, so equal objects keep equal hashes.
            return Float.compare(this.successRate, that.successRate) == 0;
         }
      }
   }

   @Override
   public int hashCode() {
      // agentId is known to be non-null after the constructor, so it is hashed directly. Each
      // later step folds the next field into the running result with multiplier 31, in the same
      // field order that equals uses.
      int result = this.agentId.hashCode() * 31;
      result = HashSteps.objectField(this.name, result, 31);
      result = HashSteps.objectField(this.description, result, 31);
      // status is also non-null, so its hashCode is added inline before the multiply.
      result = (this.status.hashCode() + result) * 31;
      result = HashSteps.intField(this.pendingActions, result, 31);
      result = HashSteps.intField(this.totalResults, result, 31);
      // The last field is added without a further multiply, which closes the 31-based chain.
      return Float.hashCode(this.successRate) + result;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("AgentDisplayInfo(agentId=");
      builder.append(this.agentId);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", description=");
      builder.append(this.description);
      builder.append(", status=");
      builder.append(this.status);
      builder.append(", pendingActions=");
      builder.append(this.pendingActions);
      builder.append(", totalResults=");
      builder.append(this.totalResults);
      builder.append(", successRate=");
      builder.append(this.successRate);
      builder.append(")");
      return builder.toString();
   }
}
