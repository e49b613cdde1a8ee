package com.raltero.app.viewmodel

import com.raltero.app.data.AiMemory

/**
 * State of the AI memory screen. filterCategory null means every category; memories and
 * searchQuery are never null.
 */
data class MemoryUiState(
    val loading: Boolean,
    val memories: List<AiMemory>,
    val searchQuery: String,
    val filterCategory: String?,
    val showAddDialog: Boolean
)
