package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.raltero.app.data.Todo
import com.raltero.app.viewmodel.TodoViewModel

// Content of each visible todo row in the LazyColumn
internal class TodoItemContentLambda(
    private val visibleTodos: List<Todo>,
    private val context: Context,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val locationPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val checkInTodoId: MutableState<String?>,
    private val tempPhotoUri: MutableState<Uri?>,
    private val viewModel: TodoViewModel,
    private val editingTodo: MutableState<Todo?>
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // The index must be below visibleTodos.size; the list builder ensures this by passing that
        // size as the item count.
        val todo = visibleTodos[index]
        val cardActions = todoScreenCheckInAction(
            todo = todo,
            context = context,
            cameraLauncher = cameraLauncher,
            locationPermissionLauncher = locationPermissionLauncher,
            cameraPermissionLauncher = cameraPermissionLauncher,
            checkInTodoId = checkInTodoId,
            tempPhotoUri = tempPhotoUri
        )
        val statusAction = todoScreenMarkCompletedAction(viewModel, todo)
        val editAction = remember(todo) { todoScreenEditAction(todo, editingTodo) }
        TodoCard(
            todo = todo,
            onCheckIn = { cardActions() },
            onStatusChange = { statusAction() },
            onEdit = editAction,
            onDelete = todoScreenDeleteAction(viewModel, todo)
        )
    }
}
