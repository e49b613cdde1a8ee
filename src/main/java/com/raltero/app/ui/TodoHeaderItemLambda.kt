package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.raltero.app.viewmodel.TodoUiState

// AI assistant panel item of the LazyColumn
internal class TodoHeaderItemLambda(private val uiState: State<TodoUiState>) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        aiAssistantPanel(
            "待办事项",
            remember(uiState) { TodoSummaryTextLambda(uiState) },
            uiState.value.todos.size
        )
    }
}
