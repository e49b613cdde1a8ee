package com.raltero.app.viewmodel

// The session-group version of MeetingSummaryViewModel's loading, selection and todo update,
// moved here from that class: it reads a session-group table, an AI-summary table and a
// MeetingGroup(group, sessions, scene) shape that no file declares. The view model runs the
// versions over the personal-knowledge items and todos (RunLoadMeetingGroups.kt, RunSelectGroup.kt,
// RunUpdateTodoStatus.kt). Left out of the build (README, "Left out").
class MeetingSummaryViewModelGroups {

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
            mutableTodos.value = emptyList()
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            mutableLoading.value = true
            try {
                val userId = resolveUserId()
                val summaries = database.aiSummaryDao().getByGroup(group.group.id)

                // Load todos filtered by sourceGroupId
                val groupTodos = database.todoDao().getPendingTodos(userId, sourceGroupId = group.group.id, limit = 100)
                // Publish only if this group is still the current selection
                if (mutableSelectedGroup.value == group) {
                    mutableSummaries.value = summaries
                    mutableTodos.value = groupTodos
                }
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
