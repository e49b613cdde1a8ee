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

    internal val logTag = "MeetingSummaryVM"

    // ── 状态 ──

    internal val mutableGroups = MutableStateFlow<List<MeetingGroup>>(emptyList())
    val groups: StateFlow<List<MeetingGroup>> = mutableGroups.asStateFlow()

    internal val mutableTodos = MutableStateFlow<List<Todo>>(emptyList())
    val todos: StateFlow<List<Todo>> = mutableTodos.asStateFlow()

    internal val mutableSelectedGroup = MutableStateFlow<MeetingGroup?>(null)
    val selectedGroup: StateFlow<MeetingGroup?> = mutableSelectedGroup.asStateFlow()

    /**
     * Typed as List<Any>; holds the selected meeting's todos (runSelectGroup).
     */
    internal val mutableSummaries = MutableStateFlow<List<Any>>(emptyList())
    val summaries: StateFlow<List<Any>> = mutableSummaries.asStateFlow()

    internal val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    // ── 提取 scene ──

    internal fun extractScene(tagsJson: String?): String? {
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

    internal fun resolveUserId(): String {
        // Prefers the backend API client's userId and falls back to CloudService.userId only when
        // the backend, its client or that id is null.
        val id = BackendFactory.backend?.apiClient?.userId
            ?: CloudService.userId
        // Only an empty id is replaced; a blank but non-empty id is kept.
        return id.ifEmpty { "local_user" }
    }

    // ── 加载会议群组 ──

    fun loadMeetingGroups() {
        viewModelScope.launch(Dispatchers.IO) { runLoadMeetingGroups(this@MeetingSummaryViewModel) }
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
        viewModelScope.launch(Dispatchers.IO) { runSelectGroup(this@MeetingSummaryViewModel, group) }
    }

    // ── 更新待办状态 ──

    fun updateTodoStatus(todo: Todo, status: String) {
        viewModelScope.launch(Dispatchers.IO) { runUpdateTodoStatus(this@MeetingSummaryViewModel, todo, status) }
    }
}
