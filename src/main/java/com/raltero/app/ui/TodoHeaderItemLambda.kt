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
        AIAssistantPanel(
            title = "待办事项",
            getSummary = remember(uiState) { TodoSummaryTextLambda(uiState) },
            currentPage = uiState.value.todos.size
        )
    }
}
