package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.raltero.app.data.Todo
import com.raltero.app.viewmodel.TodoUiState
import com.raltero.app.viewmodel.TodoViewModel

// LazyColumn builder (LazyListScope) of the todo screen
internal class TodoLazyColumnLambda(
    private val visibleTodos: List<Todo>,
    private val context: Context,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val locationPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val checkInTodoId: MutableState<String?>,
    private val tempPhotoUri: MutableState<Uri?>,
    private val viewModel: TodoViewModel,
    private val editingTodo: MutableState<Todo?>,
    private val uiState: State<TodoUiState>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        val visibleCount = visibleTodos.size
        // One content object serves all rows; each row calls it with its own index into the same
        // visibleTodos list.
        val itemContent = TodoItemContentLambda(
            visibleTodos, context, cameraLauncher, locationPermissionLauncher,
            cameraPermissionLauncher, checkInTodoId, tempPhotoUri, viewModel, editingTodo
        )
        lazyColumn.items(
            count = visibleCount,
            key = todoScreenTodoIdProvider(visibleTodos),
            itemContent = { index -> itemContent(this, index) }
        )

        // Loading indicator
        if (uiState.value.loading) {
            lazyColumn.item { `TodoScreenLambda$lambda$5`() }
        }

        // 已加载全部提示
        if (!uiState.value.loading && uiState.value.todos.size > 5) {
            val summaryItem = TodoSummaryItemLambda(uiState)
            lazyColumn.item(content = { summaryItem(this) })
        }

        // AI 面板（卡片标题+描述）
        val headerItem = TodoHeaderItemLambda(uiState)
        lazyColumn.item(content = { headerItem(this) })
    }
}
