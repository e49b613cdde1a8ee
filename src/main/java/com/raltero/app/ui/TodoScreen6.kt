package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.Todo
import com.raltero.app.viewmodel.TodoUiState
import com.raltero.app.viewmodel.TodoViewModel

/**
 * Holds all screen state and launchers, so the composable body can be called with only the
 * padding.
 */
internal class TodoScreen6(
    private val visibleTodos: List<Todo>,
    private val listState: LazyListState,
    private val uiState: State<TodoUiState>,
    private val viewModel: TodoViewModel,
    private val showOverdue: MutableState<Boolean>,
    private val context: android.content.Context,
    private val cameraLauncher: androidx.activity.compose.ManagedActivityResultLauncher<android.net.Uri, Boolean>,
    private val locationPermissionLauncher: androidx.activity.compose.ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val cameraPermissionLauncher: androidx.activity.compose.ManagedActivityResultLauncher<String, Boolean>,
    private val checkInTodoId: MutableState<String?>,
    private val tempPhotoUri: MutableState<android.net.Uri?>,
    private val editingTodo: MutableState<Todo?>,
) {

    @Composable
    operator fun invoke(
        padding: androidx.compose.foundation.layout.PaddingValues
    ) {

        // The caller's padding is applied to the whole column, so every section sits inside it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 统计信息
            StatsSection(
                todos = uiState.value.todos,
                totalCount = uiState.value.totalCount,
                pendingCount = uiState.value.pendingCount,
                inProgressCount = uiState.value.inProgressCount,
                completedCount = uiState.value.completedCount
            )

            // 筛选按钮
            FilterRow(
                currentFilter = uiState.value.filterStatus,
                onFilterChange = todoScreenFilterChangeHandler(viewModel)
            )

            // 显示过期待办开关
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "显示已过期待办",
                    fontSize = 12.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier.weight(1f)
                )
                // The switch only writes showOverdue. This instance's visibleTodos does not
                // change, so the list follows the flag only once a new instance is built with a
                // new list.
                Switch(
                    checked = showOverdue.value,
                    onCheckedChange = { showOverdue.value = it }
                )
            }

            HorizontalDivider()

            // 待办列表
            if (visibleTodos.isEmpty() && !uiState.value.loading) {
                EmptyTodoState()
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Keying by id lets Compose keep each card's state when rows are added,
                    // removed or reordered. Ids must be unique within visibleTodos, because
                    // LazyColumn rejects duplicate keys.
                    items(
                        items = visibleTodos,
                        key = { it.id }
                    ) { todo ->
                        TodoCard(
                            todo = todo,
                            onStatusChange = { newStatus -> viewModel.updateTodo(todo.copy(status = newStatus, updatedAt = System.currentTimeMillis())) },
                            onDelete = { viewModel.deleteTodo(todo.id) },
                            onCheckIn = { location: String? ->
                                checkInTodoId.value = todo.id
                                
                                if (location == "photo_capture") {
                                    // 拍照打卡：先查相机权限，再查地理位置权限，都有了才拍照
                                    todoScreenCheckInAction(
                                        todo, context, cameraLauncher, locationPermissionLauncher,
                                        cameraPermissionLauncher, checkInTodoId, tempPhotoUri
                                    )()
                                } else {
                                    // 普通打卡：直接调用
                                    viewModel.checkIn(todo.id, location.orEmpty())
                                    checkInTodoId.value = null
                                }
                            },
                            onEdit = { editingTodo.value = todo }
                        )
                    }
                    // After the rows, as TodoLazyColumnLambda adds them: the 已加载全部 hint, then the AI panel.
                    if (!uiState.value.loading && uiState.value.todos.size > 5) item { TodoSummaryItemLambda(uiState)(this) }
                    // Added without a condition, so it appears even when the only other content is
                    // missing.
                    item { TodoHeaderItemLambda(uiState)(this) }
                }
            }
        }
    }
}
