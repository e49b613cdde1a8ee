/*
 * Creation callback: passes title, description, priority and due time to viewModel.createTodo,
 * then hides the dialog by setting showCreateDialog to false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.TodoViewModel

internal class TodoScreen8(
    private val viewModel: TodoViewModel,
    private val showCreateDialog: MutableState<Boolean>,
) : Function4<String, String, String, Long, Unit> {
    override fun invoke(title: String, desc: String, priority: String, dueAt: Long) {
        viewModel.createTodo(title, desc, priority, dueAt)
        showCreateDialog.value = false
    }
}
