/*
 * Collects values from flows and writes each one into the AgentCenterViewModel's mutable UI state,
 * picking the target field from kind. For kind 0, emit reads a Boolean. For any other kind, emit
 * passes a List to applyList, which writes it into the global actions or execution history slot.
 * Each write reads the current AgentCenterUiState, builds a copy with the new value, and sets it
 * back.
 */
package com.raltero.app.viewmodel;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AgentFlowCollector implements FlowCollector {
   // 0: running flag, 1: global actions, otherwise: execution history
   public final int kind;
   public final AgentCenterViewModel viewModel;

   public AgentFlowCollector(AgentCenterViewModel agentCenterViewModel, int i) {
      this.kind = i;
      this.viewModel = agentCenterViewModel;
   }

   /**
    * Only reached from emit for kinds other than 0. Kind 1 goes to the first branch and any other
    * value falls to the default branch.
    */
   public final Object applyList(List list) {
      Object obj = Unit.INSTANCE;
      int i = this.kind;
      AgentCenterViewModel agentCenterViewModel = this.viewModel;
      switch (i) {
         case 1: {
            MutableStateFlow mutableStateFlow = agentCenterViewModel.mutableState;
            // Kind 1 places the list in the global-actions position of the copy.
            mutableStateFlow.setValue(AgentCenterUiState.copy$default((AgentCenterUiState) mutableStateFlow.getValue(), false, false, null, list, null, null, null, 119));
            return obj;
         }
         default: {
            MutableStateFlow mutableStateFlow2 = agentCenterViewModel.mutableState;
            // Every kind other than 0 and 1 places the list in the execution-history position.
            mutableStateFlow2.setValue(AgentCenterUiState.copy$default((AgentCenterUiState) mutableStateFlow2.getValue(), false, false, null, null, list, null, null, 111));
            return obj;
         }
      }
   }

   @Override
   public final Object emit(Object obj, Continuation continuation) {
      int i = this.kind;
      Object obj2 = Unit.INSTANCE;
      switch (i) {
         case 0:
            // The unboxing cast means a kind-0 collector must only receive Boolean values;
            // anything else throws.
            boolean booleanValue = ((Boolean) obj).booleanValue();
            MutableStateFlow mutableStateFlow = this.viewModel.mutableState;
            mutableStateFlow.setValue(AgentCenterUiState.copy$default((AgentCenterUiState) mutableStateFlow.getValue(), false, booleanValue, null, null, null, null, null, 125));
            return obj2;
         case 1:
         // Case 1 and default share this path, and applyList then separates them again by kind.
         default:
            applyList((List) obj);
            return obj2;
      }
   }
}
