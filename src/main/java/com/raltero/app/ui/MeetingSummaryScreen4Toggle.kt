package com.raltero.app.ui

import com.raltero.app.data.Todo
import com.raltero.app.viewmodel.MeetingSummaryViewModel

// Switches a todo between "completed" and "pending"
internal fun todoToggle(viewModel: MeetingSummaryViewModel): (Todo) -> Unit = { todo ->
    viewModel.updateTodoStatus(todo, if (todo.status == "completed") "pending" else "completed")
}
