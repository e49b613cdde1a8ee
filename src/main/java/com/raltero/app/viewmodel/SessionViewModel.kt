package com.raltero.app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 收集Repository中的会话列表
 */
internal fun SessionViewModel.collectSessionData() {
    viewModelScope.launch {
        repository.allSessions.collect { sessions ->
            // 确定当前应该选择哪个会话：如果当前会话还存在，保持；否则选择第一个
            val currentId = _uiState.value.currentSessionId
            // The selection survives only while its id is in the new list; otherwise it becomes
            // the first session, or null when the list is empty.
            val newCurrent = if (currentId != null && sessions.any { it.id == currentId }) {
                // 当前会话还存在，保持选择
                currentId
            } else if (sessions.isNotEmpty()) {
                // 当前会话不存在了，选择第一个
                sessions.first().id
            } else {
                // 没有会话了，会话列表为空
                null
            }
            // Loading ends on the first emission, even an empty one.
            _uiState.update { it.copy(
                sessions = sessions,
                currentSessionId = newCurrent,
                isLoading = false
            ) }
        }
    }
}
