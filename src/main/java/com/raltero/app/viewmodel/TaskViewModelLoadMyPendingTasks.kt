/*
 * Fetches the current user's pending tasks and replaces the pending list with them; failures are
 * only logged, leaving the previous list and the error message untouched.
 */
package com.raltero.app.viewmodel

import android.util.Log

internal suspend fun TaskViewModel.loadMyPendingTasksRequest() {
    try {
        val result = backendClient.getMyPendingTasks()
        // A missing or non-list tasks field yields an empty list, which clears the pending tasks.
        result.fold(
            onSuccess = { json ->
                @Suppress("UNCHECKED_CAST")
                val tasksList = (json["tasks"] as? List<Map<String, Any>>) ?: emptyList()
                val tasks = tasksList.map { parseDispatchTask(it) }
                mutableMyPendingTasks.value = tasks
                Log.i(TAG, "Loaded ${tasks.size} my pending tasks")
            },
            onFailure = { e ->
                Log.e(TAG, "loadMyPendingTasks error: ${e.message}", e)
            }
        )
    } catch (e: Exception) {
        Log.e(TAG, "loadMyPendingTasks exception: ${e.message}", e)
    }
}
