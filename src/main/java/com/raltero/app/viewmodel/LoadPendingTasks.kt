/*
 * Failures are handled at two levels: a failed Result is logged as a warning, while an exception
 * thrown during the call or the mapping is caught and logged at debug.
 */
package com.raltero.app.viewmodel

/**
 * 拉取待处理的派发任务，写入 pendingTasksFlow 与 unreadCountFlow。
 *
 * 失败时只记日志，[pendingTasksFlow] 保持上一次值。
 */
internal suspend fun loadPendingTasks(model: HomeViewModel) {
    try {
        // A response without a list under tasks yields an empty list, which sets both flows to
        // zero tasks.
        model.backendClient.getMyPendingTasks().fold(
            onSuccess = { resp ->
                @Suppress("UNCHECKED_CAST")
                val rawTasks = resp["tasks"] as? List<Map<String, Any>> ?: emptyList()
                val tasks = rawTasks.map { model.toDispatchTask(it) }
                model.pendingTasksFlow.value = tasks
                model.unreadCountFlow.value = tasks.size  // 简化：有待办即未读
            },
            onFailure = { e ->
                android.util.Log.w("HomeVM", "loadPendingTasks failed: ${e.message}")
            }
        )
    } catch (e: Exception) {
        // Also catches exceptions thrown inside the fold lambdas, such as one from toDispatchTask;
        // the flows are then left unchanged.
        android.util.Log.d("HomeVM", "loadPendingTasks error: ${e.message}")
    }
}
