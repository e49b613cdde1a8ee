/*
 * Asks the backend to cancel a task and marks the matching local task as cancelled without
 * reloading it from the server.
 */
package com.raltero.app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.update

internal suspend fun TaskViewModel.cancelTaskRequest(taskId: String) {
    try {
        val result = backendClient.cancelTask(taskId)
        result.fold(
            onSuccess = {
                mutableTasks.update { list -> list.map {
                    // Only the status changes locally; other fields and tasks with other ids stay
                    // as they were.
                    if (it.id == taskId) it.copy(status = "cancelled") else it
                } }
                Log.i(TAG, "Task cancelled: $taskId")
            },
            onFailure = { e ->
                mutableError.value = "取消失败${e.message}"
                Log.e(TAG, "cancelTask error: ${e.message}", e)
            }
        )
    } catch (e: Exception) {
        mutableError.value = "取消失败${e.message}"
    }
}
