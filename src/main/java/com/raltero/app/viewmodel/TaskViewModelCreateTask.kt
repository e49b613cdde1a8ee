/*
 * Builds a task payload from the form fields, sends it to the backend and appends the created task
 * to the local list. The organization id comes from OrganizationManager and is refreshed once if
 * empty. The submitting flag is raised for the whole call and always lowered in finally.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.engine.OrganizationManager
import kotlinx.coroutines.flow.update

internal suspend fun TaskViewModel.createTaskRequest(
    assigneeIds: List<String>,
    assigneeNames: List<String>,
    title: String,
    description: String,
    aiRole: String,
    visitPurpose: String,
    targetGoal: String,
    sceneId: String,
    sceneName: String,
    mode: String,
    methodology: String,
    deadline: Long
) {
    mutableSubmitting.value = true
    try {
        // If no org id is cached, refresh the organization state once and read it again.
        val orgId = OrganizationManager.getCurrentOrgId().ifEmpty {
            OrganizationManager.refreshOrgState()
            OrganizationManager.getCurrentOrgId()
        }
        // Still empty after the refresh means the user has no organization; returning here still
        // runs the finally block, so submitting is reset.
        if (orgId.isEmpty()) {
            mutableError.value = "请先加入组织"
            return
        }
        // assigneeIds 和 assigneeNames 长度不一致时记录警告
        if (assigneeIds.size != assigneeNames.size) {
            Log.w(TAG, "createTask: assigneeIds(${assigneeIds.size}) assigneeNames(${assigneeNames.size}) 数量不一致，已按最小长度对齐")
        }
        // zip 按最短长度将 ID 和名称配对
        val alignedPairs = assigneeIds.zip(assigneeNames)
        // Example: three ids and two names give two pairs, so the third id is left out of both
        // lists sent.
        val taskData = mapOf(
            "orgId" to orgId,
            "title" to title,
            "description" to description,
            "aiRole" to aiRole,
            "visitPurpose" to visitPurpose,
            "targetGoal" to targetGoal,
            "sceneId" to sceneId,
            "sceneName" to sceneName,
            "mode" to mode,
            "methodology" to methodology,
            "assigneeIds" to alignedPairs.map { it.first },
            "assigneeNames" to alignedPairs.map { it.second },
            "deadline" to deadline
        )
        val result = backendClient.createTask(taskData)
        // On success the parsed task is appended to the end of the current list.
        result.fold(
            onSuccess = { json ->
                val task = parseDispatchTask(json)
                mutableTasks.update { it + task }
                Log.i(TAG, "Task created: ${task.id}")
            },
            onFailure = { e ->
                mutableError.value = "创建任务失败${e.message}"
                Log.e(TAG, "createTask error: ${e.message}", e)
            }
        )
    } catch (e: Exception) {
        mutableError.value = "创建任务失败${e.message}"
        Log.e(TAG, "createTask exception: ${e.message}", e)
    } finally {
        mutableSubmitting.value = false
    }
}
