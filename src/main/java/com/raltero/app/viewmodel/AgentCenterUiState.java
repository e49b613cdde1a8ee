package com.raltero.app.viewmodel;

import ai.onnxruntime.a;
import androidx.camera.camera2.internal.n_2;
import androidx.compose.material3.b2_2;
import com.raltero.app.agent.BaseAgent;
import java.util.ArrayList;
import java.util.List;
import runtime.Checks;

/**
 * Immutable snapshot of the agent center screen; the three lists must be non-null, while
 * selectedAgent and error may be null.
 */
public final class AgentCenterUiState {
   public final List agents;
   public final String error;
   public final List executionHistory;
   public final List globalActions;
   public final boolean isLoading;
   public final boolean isRunning;
   public final BaseAgent selectedAgent;

   public AgentCenterUiState(boolean isLoading, boolean isRunning, List agents, List globalActions, List executionHistory, BaseAgent selectedAgent, String error) {
      Checks.checkNotNullParameter(agents, "agents");
      Checks.checkNotNullParameter(globalActions, "globalActions");
      Checks.checkNotNullParameter(executionHistory, "executionHistory");
      this.isLoading = isLoading;
      this.isRunning = isRunning;
      this.agents = agents;
      this.globalActions = globalActions;
      this.executionHistory = executionHistory;
      this.selectedAgent = selectedAgent;
      this.error = error;
   }

   // Each set bit in mask keeps the corresponding field of state instead of the given value.
   public static AgentCenterUiState copy$default(AgentCenterUiState state, boolean isLoading, boolean isRunning, ArrayList agents, List globalActions, List executionHistory, BaseAgent selectedAgent, String error, int mask) {
      // Mask bits follow field order: 1 isLoading, 2 isRunning, 4 agents, 8 globalActions, 16
      // executionHistory, 32 selectedAgent, 64 error. Mask 127 keeps everything; 119 (127 minus 8)
      // replaces only globalActions.
      boolean newIsLoading = (mask & 1) != 0 ? state.isLoading : isLoading;
      boolean newIsRunning = (mask & 2) != 0 ? state.isRunning : isRunning;
      List newAgents;
      if ((mask & 4) != 0) {
         newAgents = state.agents;
      } else {
         newAgents = agents;
      }

      List newGlobalActions;
      if ((mask & 8) != 0) {
         newGlobalActions = state.globalActions;
      } else {
         newGlobalActions = globalActions;
      }

      List newExecutionHistory;
      if ((mask & 16) != 0) {
         newExecutionHistory = state.executionHistory;
      } else {
         newExecutionHistory = executionHistory;
      }

      BaseAgent newSelectedAgent = (mask & 32) != 0 ? state.selectedAgent : selectedAgent;
      String newError = (mask & 64) != 0 ? state.error : error;
      // The null checks run after masking, so a null list argument passes only when that list's
      // bit is set.
      Checks.checkNotNullParameter(newAgents, "agents");
      Checks.checkNotNullParameter(newGlobalActions, "globalActions");
      Checks.checkNotNullParameter(newExecutionHistory, "executionHistory");
      return new AgentCenterUiState(newIsLoading, newIsRunning, newAgents, newGlobalActions, newExecutionHistory, newSelectedAgent, newError);
   }

   @Override
   public boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AgentCenterUiState)) {
         return false;
      } else {
         AgentCenterUiState that = (AgentCenterUiState) other;
         if (this.isLoading != that.isLoading) {
            return false;
         } else if (this.isRunning != that.isRunning) {
            return false;
         } else if (!Checks.areEqual(this.agents, that.agents)) {
            return false;
         } else if (!Checks.areEqual(this.globalActions, that.globalActions)) {
            return false;
         } else if (!Checks.areEqual(this.executionHistory, that.executionHistory)) {
            return false;
         } else if (!Checks.areEqual(this.selectedAgent, that.selectedAgent)) {
            return false;
         } else {
            return Checks.areEqual(this.error, that.error);
         }
      }
   }

   @Override
   public int hashCode() {
      // Covers the same seven fields as equals, in the same order; selectedAgent and error
      // contribute 0 when null.
      int result = Boolean.hashCode(this.isLoading) * 31;
      result = n_2.g(this.isRunning, result, 31);
      result = b2_2.d(this.agents, result, 31);
      result = b2_2.d(this.globalActions, result, 31);
      result = b2_2.d(this.executionHistory, result, 31);
      BaseAgent agent = this.selectedAgent;
      result = (result + (agent == null ? 0 : agent.hashCode())) * 31;
      String errorText = this.error;
      return result + (errorText != null ? errorText.hashCode() : 0);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("AgentCenterUiState(isLoading=");
      builder.append(this.isLoading);
      builder.append(", isRunning=");
      builder.append(this.isRunning);
      builder.append(", agents=");
      builder.append(this.agents);
      builder.append(", globalActions=");
      builder.append(this.globalActions);
      builder.append(", executionHistory=");
      builder.append(this.executionHistory);
      builder.append(", selectedAgent=");
      builder.append(this.selectedAgent);
      builder.append(", error=");
      return a.q(builder, this.error, ")");
   }
}
