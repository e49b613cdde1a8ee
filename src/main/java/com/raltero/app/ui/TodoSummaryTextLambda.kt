package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.viewmodel.TodoUiState

// Summary text built from the first 15 todos
internal class TodoSummaryTextLambda(private val uiState: State<TodoUiState>) : () -> String {
    override fun invoke(): String {
        return if (uiState.value.todos.isNotEmpty()) {
            uiState.value.todos.take(15).joinToString("\n", transform = TodoLabelFormatter)
        } else ""
    }
}
