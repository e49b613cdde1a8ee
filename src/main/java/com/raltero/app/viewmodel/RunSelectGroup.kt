package com.raltero.app.viewmodel

internal suspend fun runSelectGroup(vm: MeetingSummaryViewModel, group: MeetingGroup) {
    val todos = vm.database.todoDao().getTodosForSession(group.sessionId)
    if (vm.mutableSelectedGroup.value == group) vm.mutableSummaries.value = todos
}
