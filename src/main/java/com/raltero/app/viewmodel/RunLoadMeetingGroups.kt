package com.raltero.app.viewmodel

import android.util.Log

internal suspend fun runLoadMeetingGroups(vm: MeetingSummaryViewModel) {
    vm.mutableLoading.value = true
    try {
        val allItems = vm.database.personalKnowledgeDao().getItemsListForUser(
            vm.resolveUserId(),
        )
        val meetingItems = allItems.filter { it.speakerCategory == "system" }
        val grouped = meetingItems.groupBy { it.sessionId }
        val meetingGroups = grouped.map { (sessionId, items) ->
            val sorted = items.sortedByDescending { it.createdAt }
            // Scene comes from the newest item's source JSON, else its title before the first
            // hyphen ("A-B" gives "A"), else a fixed default.
            val scene = vm.extractScene(sorted.firstOrNull()?.sourceJson)
                ?: sorted.firstOrNull()?.title?.substringBefore("-") ?: "沟通"

            // An empty summary is used when no title ends with the summary suffix.
            val summary = sorted.find { it.title.endsWith("-总结") }?.content ?: ""
            val decisions = sorted.filter { it.title.contains("-决策") }.map { it.content }
            val keyPoints = sorted.filter { it.title.contains("-要点") }.map { it.content }

            MeetingGroup(
                sessionId,
                scene,
                sorted.firstOrNull()?.createdAt ?: 0L,
                summary,
                ArrayList(decisions),
                ArrayList(keyPoints),
            )
        }.sortedByDescending { it.createdAt }

        vm.mutableGroups.value = meetingGroups

        val todos = vm.database.todoDao().getTodosForUserPaged(
            vm.resolveUserId(), 500, 0,
        )
        vm.mutableTodos.value = todos.filter { it.source == "session" }
    } catch (e: Exception) {
        Log.e(vm.logTag, "loadMeetingGroups error: ${e.message}")
    } finally {
        // Clears loading even when either query throws.
        vm.mutableLoading.value = false
    }
}
