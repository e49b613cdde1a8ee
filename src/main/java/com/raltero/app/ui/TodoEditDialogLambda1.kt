package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class TodoEditDialogLambda1(
    private val onConfirm: (String, String, String, Long) -> Unit,
    private val title: MutableState<String>,
    private val description: MutableState<String>,
    private val priority: MutableState<String>,
    private val dueDate: MutableState<Long>
) : () -> Unit {
    override operator fun invoke() {
        // Blank titles are ignored. Otherwise the title and description are trimmed before being
        // passed on.
        if (title.value.isNotBlank()) onConfirm(title.value.trim(), description.value.trim(), priority.value, dueDate.value)
    }
}
