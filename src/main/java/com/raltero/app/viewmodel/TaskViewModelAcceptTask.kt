/*
 * Asks the backend to accept a task and, on success, swaps the returned task into both the task
 * list and the selected task, then calls the callback on the main thread.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.data.DispatchTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun TaskViewModel.acceptTaskRequest(taskId: String, onAccepted: (DispatchTask) -> Unit) {
    try {
        val result = backendClient.acceptTask(taskId)
        result.fold(
            onSuccess = { json ->
                val updated = parseDispatchTask(json)
                mutableTasks.update { list -> list.map { if (it.id == taskId) updated else it } }
                mutableSelectedTask.value = updated
                Log.i(TAG, "Task accepted: $taskId")
                withContext(Dispatchers.Main) {
                    // Runs only after the state updates, so the callback sees the accepted task
                    // already in the list.
                    onAccepted(updated)
                }
            },
            onFailure = { e ->
                mutableError.value = "接单失败${e.message}"
                Log.e(TAG, "acceptTask error: ${e.message}", e)
            }
        )
    } catch (e: Exception) {
        mutableError.value = "接单失败${e.message}"
        Log.e(TAG, "acceptTask exception: ${e.message}", e)
    } finally {
        // Clears the in-progress mark for this id on every exit path: success, failure or
        // exception.
        acceptingTaskIds.remove(taskId)
    }
}
