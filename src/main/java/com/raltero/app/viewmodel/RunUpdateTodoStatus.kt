package com.raltero.app.viewmodel

import com.raltero.app.data.Todo

internal suspend fun runUpdateTodoStatus(
    vm: MeetingSummaryViewModel,
    todo: Todo,
    status: String,
) {
    vm.database.todoDao().updateStatus(todo.id, status)

    val todos = vm.database.todoDao().getTodosForUserPaged(
        vm.resolveUserId(), 500, 0,
    )
    vm.mutableTodos.value = todos.filter { it.source == "session" }

    // Skipped when nothing is selected.
    vm.mutableSelectedGroup.value?.let {
        vm.mutableSummaries.value = vm.database.todoDao().getTodosForSession(it.sessionId)
    }
}
