package com.raltero.app.viewmodel

import com.raltero.app.data.Todo

/**
 * State of the to-do screen: the loaded page(s) of todos, the status filter ("all" or a status),
 * paging and the per-status counts, and the check-in progress and message.
 */
data class TodoUiState(
    val todos: List<Todo> = emptyList(),
    val filterStatus: String = "all",
    val loading: Boolean = false,
    val error: String? = null,
    val checkInProgress: Boolean = false,
    val checkInMessage: String? = null,
    val hasMore: Boolean = false,
    val totalCount: Int = 0,
    val pendingCount: Int = 0,
    val inProgressCount: Int = 0,
    val completedCount: Int = 0
)
