package com.raltero.app.viewmodel

internal suspend fun runSelectGroup(vm: MeetingSummaryViewModel, group: MeetingGroup) {
    vm.mutableSummaries.value = vm.database.todoDao().getTodosForSession(group.sessionId)
}
