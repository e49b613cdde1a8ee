/*
 * Builds the confirm handler, which turns the current team shortfalls into one training task for
 * every member in memberSummaries. It closes the dialog and sets taskCreating. It then calls
 * TaskViewModel.createTask with texts built from the shortfall labels, and clears taskCreating
 * afterwards.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.engine.OrganizationManager
import com.raltero.app.viewmodel.TaskViewModel

/**
 * Each text maps the shortfall keys through STAGE_LABELS, keeps unlabelled keys as they are, and
 * joins them with commas. For example, [a, b] with only a labelled X gives "X,b". The ids and
 * names come from memberSummaries in one order, so they line up index by index.
 */
internal fun createTaskAction(
    taskViewModel: TaskViewModel,
    showCreateTaskConfirm: MutableState<Boolean>,
    uiState: MutableState<TeamShortfallUiState>,
    proposedTaskTitle: MutableState<String>
) = {
    showCreateTaskConfirm.value = false
    uiState.value = uiState.value.copy(taskCreating = true)
    OrganizationManager.getCurrentOrgId()
    taskViewModel.createTask(
        title = proposedTaskTitle.value,
        description = "针对团队${uiState.value.teamShortfalls.map { STAGE_LABELS[it] ?: it }.joinToString(",")}短板的专项练习",
        aiRole = "customer",
        visitPurpose = "强化${uiState.value.teamShortfalls.map { STAGE_LABELS[it] ?: it }.joinToString(",")}能力",
        targetGoal = "提升${uiState.value.teamShortfalls.map { STAGE_LABELS[it] ?: it }.joinToString(",")}能力分数",
        sceneId = "other",
        sceneName = "${uiState.value.teamShortfalls.map { STAGE_LABELS[it] ?: it }.joinToString(",")}强化训练",
        mode = "ai_customer",
        assigneeIds = uiState.value.memberSummaries.map { it.userId },
        assigneeNames = uiState.value.memberSummaries.map { it.userName }
    )
    uiState.value = uiState.value.copy(taskCreating = false)
}
