/*
 * Sends an admin review for a task and, on success, replaces that task in the list and the
 * selection with the version the server returns; failures set the error message.
 */
package com.raltero.app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.update

internal suspend fun TaskViewModel.reviewTaskRequest(taskId: String, adminReview: String) {
    try {
        val result = backendClient.reviewTask(taskId, adminReview)
        // The selected task is overwritten even if a different task was selected before.
        result.fold(
            onSuccess = { json ->
                val updated = parseDispatchTask(json)
                mutableTasks.update { list -> list.map { if (it.id == taskId) updated else it } }
                mutableSelectedTask.value = updated
                Log.i(TAG, "Task reviewed: $taskId")
            },
            onFailure = { e ->
                mutableError.value = "点评失败${e.message}"
                Log.e(TAG, "reviewTask error: ${e.message}", e)
            }
        )
    } catch (e: Exception) {
        mutableError.value = "点评失败${e.message}"
        Log.e(TAG, "reviewTask exception: ${e.message}", e)
    }
}
