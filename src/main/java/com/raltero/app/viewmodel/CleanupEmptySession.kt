package com.raltero.app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.update

/**
 * Completed sessions and sessions with messages are kept; any failure is logged and swallowed.
 */
suspend fun SessionViewModel.cleanupEmptySessionIfNeeded(sid: String) {
    try {
        val session = database.sessionDao().getSession(sid) ?: return
        if (session.status == "completed") return
        val msgs = database.messageDao().getMessagesList(sid)
        if (msgs.isNotEmpty()) return
        val todos = database.todoDao().getTodosForSession(sid)
        for (t in todos) {
            database.todoDao().deleteTodo(t.id)
        }
        database.sessionDao().deleteSession(sid)
        Log.i("SessionViewModel", "cleanupEmptySessionIfNeeded: deleted empty session $sid (msgCount=0, todos=${todos.size})")
        // Clearing sessionId keeps createNewSession from reusing the deleted id.
        uiState.update { it.copy(sessionId = "") }
    } catch (e: Exception) {
        Log.w("SessionViewModel", "cleanupEmptySessionIfNeeded failed: ${e.message}")
    }
}
