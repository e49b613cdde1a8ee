package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.Todo
import com.raltero.app.viewmodel.TodoViewModel

internal class TodoScreen9_2(
    private val viewModel: TodoViewModel,
    private val todo: Todo,
    private val editingTodo: MutableState<Todo?>,
) : Function4<String, String, String, Long, Unit> {
    /**
     * copy keeps id, status and all other unedited fields. It replaces only the edited ones and
     * stamps updatedAt in epoch milliseconds.
     */
    override fun invoke(title: String, desc: String, priority: String, dueAt: Long) {
        viewModel.updateTodo(
            todo.copy(
                title = title,
                description = desc,
                priority = priority,
                dueDate = dueAt,
                updatedAt = System.currentTimeMillis()
            )
        )
        editingTodo.value = null
    }
}
