package com.raltero.app.viewmodel

// The first design of AgentCenterViewModel's loadAgents and observeAgentManager, moved here
// unchanged: it reads an agent-card state (agentCards, pendingApprovals, suggestions) and
// AgentManager members (getStatus, existingTaskFlow, approvalFlow, resultFlow) that no file
// declares. The view model runs the extracted bodies (AgentCenterViewModel*Body.kt) over
// AgentCenterUiState instead. This file stays out of the build (README, "Left out").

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
