package com.raltero.app.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonParser
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.Todo
import com.raltero.app.engine.backend.BackendFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MeetingSummaryViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Casting the Application to RalteRoApp means this view model only works under that
     * application class; any other class fails the cast at construction.
     */
    val database = (app as RalteRoApp).database

    private val logTag = "MeetingSummaryVM"

    // ── 状态 ──

    private val mutableGroups = MutableStateFlow<List<MeetingGroup>>(emptyList())
    val groups: StateFlow<List<MeetingGroup>> = mutableGroups.asStateFlow()

    private val mutableTodos = MutableStateFlow<List<Todo>>(emptyList())
    val todos: StateFlow<List<Todo>> = mutableTodos.asStateFlow()

    private val mutableSelectedGroup = MutableStateFlow<MeetingGroup?>(null)
    val selectedGroup: StateFlow<MeetingGroup?> = mutableSelectedGroup.asStateFlow()

    /**
     * Typed as List<Any> and holds whatever aiSummaryDao().getByGroup returns, unchanged.
     */
    private val mutableSummaries = MutableStateFlow<List<Any>>(emptyList())
    val summaries: StateFlow<List<Any>> = mutableSummaries.asStateFlow()

    private val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    // ── 提取 scene ──

    private fun extractScene(tagsJson: String?): String? {
        // Null or blank tags skip parsing entirely.
        if (tagsJson.isNullOrBlank()) return null
        return try {
            // For tags {"scene":"x"} this returns "x"; a missing or blank scene, non-object JSON,
            // or a non-string value that makes asString throw all end as null.
            JsonParser.parseString(tagsJson).asJsonObject.get("scene")?.asString
                ?.takeIf { it.isNotBlank() }
        } catch (_: Exception) {
            null
        }
    }

    private fun resolveUserId(): String {
        // Prefers the backend API client's userId and falls back to CloudService.userId only when
        // the backend, its client or that id is null.
        val id = BackendFactory.backend?.apiClient?.userId
            ?: CloudService.userId
        // Only an empty id is replaced; a blank but non-empty id is kept.
        return id.ifEmpty { "local_user" }
    }

    // ── 加载会议群组 ──

    fun loadMeetingGroups() {
        viewModelScope.launch(Dispatchers.IO) {
            mutableLoading.value = true
            try {
                val userId = resolveUserId()
                val allGroups = database.sessionGroupDao().getGroupsByUser(userId)
                // A group survives only if its tags name a scene in
                // DualPersonaPrompts.MEETING_SCENES and it has at least one session; this costs
                // one session query per scene-matching group.
                val meetingGroups = allGroups
                    .mapNotNull { sg ->
                        val scene = extractScene(sg.tags) ?: return@mapNotNull null
                        if (scene !in DualPersonaPrompts.MEETING_SCENES) return@mapNotNull null
                        val sessions = database.sessionDao().getSessionsByGroup(sg.id, userId)
                        if (sessions.isEmpty()) return@mapNotNull null
                        MeetingGroup(sg, sessions, scene)
                    }
                    .sortedByDescending { it.group.createdAt }
                mutableGroups.value = meetingGroups

                mutableTodos.value = emptyList()
            } catch (e: Exception) {
                Log.w(logTag, "loadMeetingGroups failed: ${e.message}")
                mutableGroups.value = emptyList()
            }
            mutableLoading.value = false
        }
    }

    // ── 选择群组，加载摘要和待办 ──

    fun selectGroup(group: MeetingGroup?) {
        // The selection is set at once, before any query, so observers see the new group while its
        // data loads.
        mutableSelectedGroup.value = group
        if (group == null) {
            mutableSummaries.value = emptyList()
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            mutableLoading.value = true
            try {
                val userId = resolveUserId()
                val summaries = database.aiSummaryDao().getByGroup(group.group.id)
                mutableSummaries.value = summaries

                // Load todos filtered by sourceGroupId
                val groupTodos = database.todoDao().getPendingTodos(userId, sourceGroupId = group.group.id, limit = 100)
                mutableTodos.value = groupTodos
            } catch (e: Exception) {
                Log.w(logTag, "selectGroup failed: ${e.message}")
            }
            mutableLoading.value = false
        }
    }

    // ── 更新待办状态 ──

    fun updateTodoStatus(todo: Todo, status: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val updated = todo.copy(status = status)
                database.todoDao().insert(updated)
                // Refresh
                val current = mutableSelectedGroup.value
                if (current != null) {
                    val userId = resolveUserId()
                    // Uses the same pending query and 100-item limit as selectGroup, so the list
                    // matches what selecting the group would show.
                    mutableTodos.value = database.todoDao().getPendingTodos(userId, sourceGroupId = current.group.id, limit = 100)
                }
            } catch (e: Exception) {
                Log.w(logTag, "updateTodoStatus failed: ${e.message}")
            }
        }
    }
}
