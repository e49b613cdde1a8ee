package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * Navigation runs before hiding the dialog. An exception leaves the dialog shown.
 */
internal class SelectTodoVoiceCommand(
    private val onNavigateToTodo: () -> Unit,
    private val showVoiceCommands: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        onNavigateToTodo()
        showVoiceCommands.value = false
    }
}
