/*
 * Holds the agent center screen's state in one StateFlow and runs all agent work in viewModelScope
 * coroutines. Construction starts the first load and three observers at once. Each command clears
 * the error first and then runs its work in the same coroutine, so any new error is set after the
 * clear and is not wiped by it.
 */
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
 * This exposes the agents, pending actions and run history built from AgentManager's agents and flows.
 */
class AgentCenterViewModel(application: Application) : AndroidViewModel(application) {
    internal val agentManager = AgentManager.getInstance()
    private val _state = MutableStateFlow(AgentCenterUiState())
    val state: StateFlow<AgentCenterUiState> = _state.asStateFlow()
    /**
     * Hands out the same flow the screen reads, but writable, so module code outside this class
     * can change the state.
     */
    internal val mutableState: MutableStateFlow<AgentCenterUiState> get() = _state

    init {
        loadAgents()
        observeAgentManager()
    }

    internal fun loadAgents() {
        viewModelScope.launch { loadAgentsBody() }
    }

    private fun observeAgentManager() {
        viewModelScope.launch { observeAgentManagerBody1() }
        // Separate coroutines let each observer suspend on its own, and all of them are cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch { observeAgentManagerBody2() }
        viewModelScope.launch { observeAgentManagerBody3() }
    }

    fun runAgent(agentId: String) {
        viewModelScope.launch {
            _state.value = _state.value.copy(error = null)
            // This clears the previous error; the agents reload after the run.
            runAgentBody(agentId)
        }
    }

    fun runAllAgents() {
        viewModelScope.launch {
            _state.value = _state.value.copy(error = null)
            runAllAgentsBody()
        }
    }

    fun executeAction(actionId: String) {
        viewModelScope.launch {
            _state.value = _state.value.copy(error = null)
            executeActionBody(actionId)
        }
    }
}
