/*
 * Keeps the dispatch-task screens' state in flows, each backed by a private MutableStateFlow: task
 * list, selected task, pending tasks, notifications, unread count, org users, and the loading,
 * submitting and error values. Every public action starts a coroutine on Dispatchers.IO in
 * viewModelScope and hands its arguments to a matching request function, so callers return at
 * once. acceptTask also takes a callback and drops repeat requests for a task already in flight.
 * Internal getters hand the mutable flows to module code. parseDispatchTask and parseNotification
 * turn backend maps into data objects, with defaults for absent or mistyped fields.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.data.DispatchTask
import com.raltero.app.data.TaskAcceptance
import com.raltero.app.data.TaskNotification
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TaskViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Chosen once per view model: the backend BackendFactory holds at construction, or, when that
     * is null, a new adapter built with the engine base tag.
     */
    internal val backendClient = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
    internal val TAG = "TaskVM"

    // ── Task list ──
    private val _tasks = MutableStateFlow<List<DispatchTask>>(emptyList())
    /**
     * Internal getters like this one return the private mutable flow itself, so module code can
     * write it, while the public property beside it is read-only.
     */
    internal val mutableTasks get() = _tasks
    val tasks: StateFlow<List<DispatchTask>> = _tasks.asStateFlow()

    private val _loading = MutableStateFlow(false)
    internal val mutableLoading get() = _loading
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    // ── Current task ──
    private val _selectedTask = MutableStateFlow<DispatchTask?>(null)
    internal val mutableSelectedTask get() = _selectedTask
    val selectedTask: StateFlow<DispatchTask?> = _selectedTask.asStateFlow()

    private val _submitting = MutableStateFlow(false)
    internal val mutableSubmitting get() = _submitting
    val submitting: StateFlow<Boolean> = _submitting.asStateFlow()

    // ── Notifications ──
    private val _notifications = MutableStateFlow<List<TaskNotification>>(emptyList())
    internal val mutableNotifications get() = _notifications
    val notifications: StateFlow<List<TaskNotification>> = _notifications.asStateFlow()

    // ── Error ──
    private val _error = MutableStateFlow<String?>(null)
    internal val mutableError get() = _error
    /**
     * Unlike most of the other public flows, this is the writable flow itself, so callers can set
     * or clear the message directly.
     */
    val error: MutableStateFlow<String?> = _error

    // ── Org users ──
    private val _orgUsers = MutableStateFlow<List<Any>>(emptyList())
    internal val mutableOrgUsers get() = _orgUsers
    /**
     * Also the writable flow itself, and typed as List<Any>, so its entries carry no element type.
     */
    val orgUsers = _orgUsers

    fun loadOrgUsers(orgId: String) {
        // Each call launches a separate coroutine, so repeated calls are neither cancelled nor
        // merged; all of them stop when viewModelScope is cancelled as the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            loadOrgUsersRequest(orgId)
        }
    }

    // ── My pending tasks ──
    private val _myPendingTasks = MutableStateFlow<List<DispatchTask>>(emptyList())
    internal val mutableMyPendingTasks get() = _myPendingTasks
    val myPendingTasks: StateFlow<List<DispatchTask>> = _myPendingTasks.asStateFlow()

    // ── Unread count ──
    private val _unreadCount = MutableStateFlow(0)
    internal val mutableUnreadCount get() = _unreadCount
    val unreadCount: StateFlow<Int> = _unreadCount.asStateFlow()

    // ── Actions ──

    // Task IDs with an acceptTask request in flight; repeated requests for the same task are ignored.
    internal val acceptingTaskIds = ConcurrentHashMap<String, Unit>()

    fun acceptTask(taskId: String, callback: (DispatchTask) -> Unit) {
        // Skip if this task is already being accepted
        if (acceptingTaskIds.put(taskId, Unit) != null) {
            Log.w(TAG, "acceptTask: 任务 $taskId 正在接单中，忽略重复请求")
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            acceptTaskRequest(taskId, callback)
        }
    }

    fun markNotificationRead(notificationId: String, orgId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            markNotificationReadRequest(notificationId, orgId)
        }
    }

    fun markAllNotificationsRead(orgId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            markAllNotificationsReadRequest(orgId)
        }
    }

    fun loadTasks(orgId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            loadTasksRequest(orgId, "")
        }
    }

    /**
     * methodology defaults to an empty string, so callers may leave it out; because required
     * parameters follow it, those must then be passed by name.
     */
    fun createTask(
        title: String,
        description: String,
        aiRole: String,
        visitPurpose: String,
        targetGoal: String,
        sceneId: String,
        sceneName: String,
        mode: String,
        methodology: String = "",
        assigneeIds: List<String>,
        assigneeNames: List<String>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The arguments are reordered for createTaskRequest: assignee lists first, then the
            // text fields, and a fixed 0L last.
            createTaskRequest(
                assigneeIds, assigneeNames, title, description, aiRole, visitPurpose,
                targetGoal, sceneId, sceneName, mode, methodology, 0L
            )
        }
    }

    /**
     * Reads each field with a safe cast and a default, so a missing key, a null or a wrong type
     * yields "" or 0 instead of throwing. Numbers go through Number, so Int, Long or Double values
     * all convert; for example, a deadline of 1.7E12 becomes 1700000000000L.
     */
    internal fun parseDispatchTask(map: Map<String, Any?>): DispatchTask {
        // Absent or non-list acceptances become an empty list; the generic cast only checks that
        // the value is a List, since element types are erased at runtime.
        val acceptances = (map["acceptances"] as? List<Map<String, Any?>>)?.map { acc ->
            TaskAcceptance(
                userId = acc["userId"] as? String ?: "",
                userName = acc["userName"] as? String ?: "",
                acceptedAt = (acc["acceptedAt"] as? Number)?.toLong() ?: 0L,
                practiceSessionId = acc["practiceSessionId"] as? String ?: "",
                completedAt = (acc["completedAt"] as? Number)?.toLong() ?: 0L
            )
        } ?: emptyList()

        // The id falls back from "id" to "_id" only when "id" is absent or null: with {"id": 42,
        // "_id": "a1"}, the non-null 42 is chosen, fails the String cast and gives "". mode
        // defaults to "ai_customer" and status to "pending". reviewScore truncates, so 87.9
        // becomes 87.
        return DispatchTask(
            id = (map["id"] ?: map["_id"] ?: "") as? String ?: "",
            orgId = map["orgId"] as? String ?: "",
            title = map["title"] as? String ?: "",
            description = map["description"] as? String ?: "",
            aiRole = map["aiRole"] as? String ?: "",
            visitPurpose = map["visitPurpose"] as? String ?: "",
            targetGoal = map["targetGoal"] as? String ?: "",
            sceneId = map["sceneId"] as? String ?: "",
            sceneName = map["sceneName"] as? String ?: "",
            mode = map["mode"] as? String ?: "ai_customer",
            methodology = map["methodology"] as? String ?: "",
            creatorId = map["creatorId"] as? String ?: "",
            creatorName = map["creatorName"] as? String ?: "",
            assigneeIds = (map["assigneeIds"] as? List<String>) ?: emptyList(),
            assigneeNames = (map["assigneeNames"] as? List<String>) ?: emptyList(),
            deadline = (map["deadline"] as? Number)?.toLong() ?: 0L,
            status = map["status"] as? String ?: "pending",
            acceptances = acceptances,
            acceptedBy = map["acceptedBy"] as? String ?: "",
            acceptedByName = map["acceptedByName"] as? String ?: "",
            acceptedAt = (map["acceptedAt"] as? Number)?.toLong() ?: 0L,
            practiceSessionId = map["practiceSessionId"] as? String ?: "",
            completedAt = (map["completedAt"] as? Number)?.toLong() ?: 0L,
            reviewScore = (map["reviewScore"] as? Number)?.toInt() ?: 0,
            reviewSummary = map["reviewSummary"] as? String ?: "",
            adminReview = map["adminReview"] as? String ?: "",
            adminReviewAt = (map["adminReviewAt"] as? Number)?.toLong() ?: 0L,
            adminReviewBy = map["adminReviewBy"] as? String ?: "",
            createdAt = (map["createdAt"] as? Number)?.toLong() ?: 0L,
            createdAtStr = map["createdAtStr"] as? String ?: "",
            updatedAt = (map["updatedAt"] as? Number)?.toLong() ?: 0L,
        )
    }

    // Deserialize backend notification Maps to TaskNotification data class
    internal fun parseNotification(map: Map<String, Any?>): TaskNotification {
        // Uses the same id fallback as parseDispatchTask; a missing or non-Boolean read flag
        // becomes false.
        return TaskNotification(
            id = (map["id"] ?: map["_id"] ?: "") as? String ?: "",
            orgId = map["orgId"] as? String ?: "",
            taskId = map["taskId"] as? String ?: "",
            taskTitle = map["taskTitle"] as? String ?: "",
            taskDescription = map["taskDescription"] as? String ?: "",
            creatorId = map["creatorId"] as? String ?: "",
            creatorName = map["creatorName"] as? String ?: "",
            acceptUserId = map["acceptUserId"] as? String ?: "",
            acceptUserName = map["acceptUserName"] as? String ?: "",
            acceptedAt = (map["acceptedAt"] as? Number)?.toLong() ?: 0L,
            notifyTargetId = map["notifyTargetId"] as? String ?: "",
            read = map["read"] as? Boolean ?: false,
            createdAt = (map["createdAt"] as? Number)?.toLong() ?: 0L,
        )
    }

    fun loadMyPendingTasks() {
        viewModelScope.launch(Dispatchers.IO) {
            loadMyPendingTasksRequest()
        }
    }

    fun loadNotifications(orgId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            loadNotificationsRequest(orgId)
        }
    }

    fun refreshUnreadCount(orgId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null orgId is sent as an empty string, so the refresh still runs.
            refreshUnreadCountRequest(orgId ?: "")
        }
    }

    fun cancelTask(taskId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            cancelTaskRequest(taskId)
        }
    }

    fun reviewTask(taskId: String, adminReview: String) {
        viewModelScope.launch(Dispatchers.IO) {
            reviewTaskRequest(taskId, adminReview)
        }
    }
}
