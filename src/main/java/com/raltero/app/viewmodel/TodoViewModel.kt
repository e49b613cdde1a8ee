/*
 * Keeps one user's to-do list, filtered by status and loaded page by page, in a StateFlow for the
 * UI, and writes the user's edits through the database's to-do DAO. Changes to the user id or
 * status filter trigger loadFirstPage, which replaces the list and recomputes the totals and
 * per-status counts. loadMore appends the next page at an offset equal to the number of rows
 * already held. Each mutating method writes through the DAO and then calls refresh, so the list
 * and counts are rebuilt from the first page with the current filter.
 */
package com.raltero.app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.RalteRoApp
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.AppDatabase
import com.raltero.app.data.Todo
import com.raltero.app.engine.AudioPipeline
import com.raltero.app.engine.backend.BackendFactory
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

class TodoViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The cast assumes the application object is RalteRoApp; any other Application subclass fails
     * here with a ClassCastException when the view model is built.
     */
    private val database: AppDatabase = (application as RalteRoApp).database

    private val _uiState = MutableStateFlow(TodoUiState())
    val uiStateFlow: StateFlow<TodoUiState> = _uiState.asStateFlow()
    internal val uiState get() = _uiState

    /**
     * Holds either "all" or a status value passed straight to the DAO's status queries, such as
     * "pending", "in_progress" or "completed".
     */
    private val _statusFilter = MutableStateFlow("all")

    /**
     * The user id is read once at construction: the backend's API client id if present, otherwise
     * CloudService's id.
     */
    private val _userId = MutableStateFlow(
        BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
    )

    init {
        // Reload the first page whenever the user or the status filter changes
        viewModelScope.launch {
            // combine emits the latest pair whenever either flow emits, so a filter change from
            // setFilter reaches this collector as well.
            combine(_userId, _statusFilter) { uid, status -> uid to status }
                .collect { (uid, status) ->
                    if (uid.isNotEmpty()) {
                        loadFirstPage(uid, status)
                    }
                }
        }
    }

    /**
     * Sets loading first so loadMore refuses to start while this page is being fetched.
     */
    private suspend fun loadFirstPage(userId: String, status: String) {
        _uiState.update { it.copy(loading = true) }

        val dao = database.todoDao()
        val pageSize = AdminConfigManager.todoPageSize
        val todos = if (status == "all") {
            dao.getTodosForUserPaged(userId, pageSize, 0)
        } else {
            dao.getTodosByStatusPaged(userId, status, pageSize, 0)
        }

        // The total for the active filter decides hasMore, while the three counts below always
        // cover every status so filter tabs can show counts.
        val totalCount = if (status == "all") {
            dao.getTodosCountForUser(userId)
        } else {
            dao.getTodosCountByStatus(userId, status)
        }

        val pendingCount = dao.getTodosCountByStatus(userId, "pending")
        val inProgressCount = dao.getTodosCountByStatus(userId, "in_progress")
        val completedCount = dao.getTodosCountByStatus(userId, "completed")

        // Example: with page size 20 and 45 matching rows, 20 rows load and hasMore is true
        // because 20 < 45.
        _uiState.update {
            it.copy(
                todos = todos,
                filterStatus = status,
                loading = false,
                hasMore = todos.size < totalCount,
                totalCount = totalCount,
                pendingCount = pendingCount,
                inProgressCount = inProgressCount,
                completedCount = completedCount
            )
        }
    }

    fun setFilter(status: String) {
        _statusFilter.value = status
        val uid = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
        if (uid.isNotEmpty()) {
            viewModelScope.launch {
                loadFirstPage(uid, status)
            }
        }
    }

    fun loadMore() {
        val state = _uiState.value
        // Stops a second load while one is running, and stops once every row for the filter is
        // loaded.
        if (state.loading || !state.hasMore) return

        val uid = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
        if (uid.isEmpty()) return
        _uiState.update { it.copy(loading = true) }

        viewModelScope.launch {
            // The offset and filter come from the snapshot taken before launch, so the next page
            // continues the list the user was looking at.
            val offset = state.todos.size
            val dao = database.todoDao()
            val pageSize = AdminConfigManager.todoPageSize
            val newTodos = if (state.filterStatus != "all") {
                dao.getTodosByStatusPaged(uid, state.filterStatus, pageSize, offset)
            } else {
                dao.getTodosForUserPaged(uid, pageSize, offset)
            }
            // Continuing the example: offset 20 adds 20 rows and 40 < 45 keeps hasMore true;
            // offset 40 adds 5, and 45 < 45 makes it false.
            _uiState.update {
                it.copy(
                    todos = it.todos + newTodos,
                    loading = false,
                    hasMore = (it.todos.size + newTodos.size) < it.totalCount
                )
            }
        }
    }

    fun refresh() {
        val uid = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
        if (uid.isNotEmpty()) {
            viewModelScope.launch {
                loadFirstPage(uid, _statusFilter.value)
            }
        }
    }

    fun createTodo(
        title: String,
        description: String = "",
        priority: String = "medium",
        dueDate: Long = 0L,
        source: String = "manual",
        sessionId: String = "",
        sessionSceneName: String = "",
        assignerId: String = "",
        assignerName: String = ""
    ) {
        val uid = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
        // Without a user id no row is written; the message goes to the state's error field
        // instead.
        if (uid.isEmpty()) {
            _uiState.update { it.copy(error = "用户未登录") }
            return
        }
        val todo = Todo(
            id = UUID.randomUUID().toString(),
            userId = uid,
            title = title,
            description = description,
            priority = priority,
            dueDate = dueDate,
            source = source,
            sessionId = sessionId,
            sessionSceneName = sessionSceneName,
            assignerId = assignerId,
            assignerName = assignerName
        )
        // Runs refresh after the insert finishes, so the reload includes the new row.
        viewModelScope.launch {
            database.todoDao().insertTodo(todo)
            refresh()
        }
    }

    fun updateStatus(id: String, status: String) {
        viewModelScope.launch {
            database.todoDao().updateStatus(id, status)
            refresh()
        }
    }

    fun markCompleted(id: String) {
        viewModelScope.launch {
            database.todoDao().markCompleted(id)
            refresh()
        }
    }

    /**
     * Clears any earlier check-in message and marks the check-in as running before the location
     * lookup.
     */
    fun checkIn(todoId: String, photoPath: String) {
        _uiState.update { it.copy(checkInProgress = true, checkInMessage = null) }
        viewModelScope.launch {
            // The location lookup runs on the IO dispatcher so it does not block the view model's
            // main-thread scope.
            val loc = withContext(Dispatchers.IO) {
                AudioPipeline.getCurrentLocation(getApplication<Application>())
            }

            val dao = database.todoDao()
            // With no location, the check-in is still saved with the photo, using 0.0 for both
            // coordinates and a placeholder address.
            if (loc == null) {
                dao.updateCheckIn(
                    id = todoId,
                    lat = 0.0,
                    lng = 0.0,
                    address = "定位失败",
                    photoPath = photoPath
                )
                _uiState.update {
                    it.copy(
                        checkInProgress = false,
                        checkInMessage = "已打卡（定位失败，仅保存照片）"
                    )
                }
            } else {
                dao.updateCheckIn(
                    id = todoId,
                    lat = loc.latitude,
                    lng = loc.longitude,
                    address = loc.address,
                    photoPath = photoPath
                )
                _uiState.update {
                    it.copy(
                        checkInProgress = false,
                        checkInMessage = "打卡成功\n${loc.address}"
                    )
                }
            }
            // Reloads after either branch so the saved check-in shows in the list.
            refresh()
        }
    }

    fun deleteTodo(id: String) {
        viewModelScope.launch {
            database.todoDao().deleteTodo(id)
            refresh()
        }
    }

    fun updateTodo(todo: Todo) {
        viewModelScope.launch {
            database.todoDao().updateTodo(todo.copy(updatedAt = System.currentTimeMillis()))
            refresh()
        }
    }
}
