package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.data.Todo

internal class TodoCardLambda2(
    private val todo: Todo,
    private val onCheckIn: () -> Unit,
    private val onComplete: () -> Unit,
    private val onEdit: () -> Unit,
    private val onDelete: () -> Unit
) {
    @Composable
    operator fun invoke() {
        TodoCard(todo = todo, onCheckIn = { onCheckIn() }, onStatusChange = { onComplete() }, onEdit = onEdit, onDelete = onDelete)
    }
}
