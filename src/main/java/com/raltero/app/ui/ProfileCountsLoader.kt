package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.AppDatabase

/**
 * Loads session count + todo-by-status counts from the local database and writes into
 * the provided MutableStates. Wrapped in runCatching so any error leaves the
 * remaining values unchanged.
 */
suspend fun loadProfileCounts(
    userId: String,
    db: AppDatabase,
    sessionCount: MutableState<Int>,
    todoActiveCount: MutableState<Int>
) {
    // An empty userId skips all queries and leaves every state unchanged.
    if (userId.isNotEmpty()) {
        runCatching {
            sessionCount.value = db.sessionDao().countCompletedSessionsForUser(userId).toInt()
            val p = db.todoDao().getTodosCountByStatus(userId, "pending").toInt()
            val ip = db.todoDao().getTodosCountByStatus(userId, "in_progress").toInt()
            // Active means pending plus in_progress, e.g. 3 pending + 2 in progress = 5.
            todoActiveCount.value = p + ip
        }
    }
}
