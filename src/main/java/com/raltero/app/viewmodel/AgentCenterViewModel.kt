package com.raltero.app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.agent.AgentManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * This exposes agent cards and pending approvals built from AgentManager's status and flows.
 */
class AgentCenterViewModel(application: Application) : AndroidViewModel(application) {
    private val agentManager = AgentManager.getInstance()
    private val _state = MutableStateFlow(AgentCenterUiState())
    val state: StateFlow<AgentCenterUiState> = _state.asStateFlow()

    init {
        loadAgents()
        observeAgentManager()
    }

    private fun loadAgents() {
        viewModelScope.launch {
            _state.value = _state.value.copy(isLoading = true, error = null)
            try {
                val status = agentManager.getStatus()
                val cards = status.map { item ->
                    val task = item.task
                    AgentCardUi(
                        id = item.agentId,
                        displayName = item.displayName,
                        status = task?.status ?: TaskStatus.PENDING,
                        stats = item.stats,
                        progress = task?.progress?.toInt() ?: 0,
                        message = task?.message ?: "",
                        taskId = task?.id ?: ""
                    )
                }
                // Every reload resets pendingApprovals, so a task or result emission drops an
                // approval shown earlier.
                _state.value = _state.value.copy(
                    isLoading = false,
                    agentCards = cards,
                    pendingApprovals = emptyList(),
                    suggestions = emptyList()
                )
            } catch (e: Exception) {
                _state.value = _state.value.copy(isLoading = false, error = e.message)
            }
        }
    }

    private fun observeAgentManager() {
        viewModelScope.launch {
            // Each emission starts a separate full reload. Overlapping reloads end with whichever
            // writes last.
            agentManager.existingTaskFlow.collect {
                loadAgents()
            }
        }
        viewModelScope.launch {
            agentManager.approvalFlow.collect { approval ->
                if (approval != null) {
                    // Only the latest approval is kept, as a one-item list. Null emissions leave
                    // the current one in place.
                    _state.value = _state.value.copy(
                        pendingApprovals = listOf(
                            ApprovalRequestUi(
                                id = approval.id,
                                agentId = approval.taskId.substringBefore('_'),
                                actionId = approval.actionId,
                                title = approval.actionType.name,
                                description = approval.payload.take(100),
                                riskLevel = approval.riskLevel
                            )
                        )
                    )
                }
            }
        }
        viewModelScope.launch {
            agentManager.resultFlow.collect { result ->
                if (result != null) {
                    loadAgents()
                }
            }
        }
    }

    fun runAgent(agentId: String) {
        viewModelScope.launch {
            _state.value = _state.value.copy(error = null)
            // This clears the previous error only. Progress and results reach the UI through the
            // observed flows.
            agentManager.runAgent(agentId)
        }
    }

    fun runAllAgents() {
        viewModelScope.launch {
            _state.value = _state.value.copy(error = null)
            agentManager.runAllAgents()
        }
    }

    fun executeAction(actionId: String) {
        viewModelScope.launch {
            _state.value = _state.value.copy(error = null)
            agentManager.executeAgentAction(actionId)
        }
    }
}
