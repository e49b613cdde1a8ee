/*
 * Loads an organization's tasks, optionally filtered by status, and replaces the whole task list;
 * the loading flag is set for the duration and cleared in finally.
 */
package com.raltero.app.viewmodel

import android.util.Log

internal suspend fun TaskViewModel.loadTasksRequest(orgId: String, filterStatus: String) {
    mutableLoading.value = true
    try {
        val params = linkedMapOf<String, Any?>("orgId" to orgId)
        // An empty filter sends no status key, so the parameters carry only orgId.
        if (filterStatus.isNotEmpty()) params["status"] = filterStatus
        val result = backendClient.getTasks(orgId, params)
        // A missing tasks field empties the list; a failure keeps the old list and sets the error.
        result.fold(
            onSuccess = { json ->
                @Suppress("UNCHECKED_CAST")
                val tasksList = (json["tasks"] as? List<Map<String, Any>>) ?: emptyList()
                val tasks = tasksList.map { parseDispatchTask(it) }
                mutableTasks.value = tasks
                Log.i(TAG, "Loaded ${tasks.size} tasks")
            },
            onFailure = { e ->
                mutableError.value = "加载任务失败${e.message}"
                Log.e(TAG, "loadTasks error: ${e.message}", e)
            }
        )
    } catch (e: Exception) {
        mutableError.value = "加载任务失败${e.message}"
        Log.e(TAG, "loadTasks exception: ${e.message}", e)
    } finally {
        mutableLoading.value = false
    }
}
