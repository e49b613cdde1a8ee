/*
 * Runs a message search and reports it through _state: searching is set and any old error is
 * cleared first, the DAO query runs on the IO dispatcher with at most 200 rows, and hits are kept
 * only for sessions present in extras. Either the results or the exception message is then
 * published, with searching reset.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.backend.BackendFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update

/**
 * Searches the user's messages (LIKE wildcards escaped) and maps each hit to its loaded session.
 */
internal suspend fun CommunicationSummaryViewModel.runSearch(query: String) {
    _state.update { it.copy(searching = true, searchError = null) }

    try {
        val myUserId = BackendFactory.backend?.apiClient?.userId ?: CloudService.authToken
        // Backslash is escaped first so the escapes added for % and _ are not doubled; for example
        // 5%_\ becomes 5\%\_\\.
        val escaped = query.trim()
            .replace("\\", "\\\\")
            .replace("%", "\\%")
            .replace("_", "\\_")
        val messages = withContext(Dispatchers.IO) {
            database.messageDao().searchMessages(escaped, myUserId, 200)
        }

        val hits = messages.mapNotNull { msg ->
            val session = extras[msg.sessionId] ?: return@mapNotNull null
            // The excerpt is taken around the trimmed raw query, not the escaped pattern.
            SearchHit(
                sessionId = msg.sessionId,
                messageId = msg.id,
                sceneName = session.sceneName.ifBlank { "通用沟通" },
                providerLabel = session.cliLabel.ifBlank { "服务对象" },
                excerpt = excerptAround(msg.content, query.trim()),
                messageTime = msg.time
            )
        }

        _state.update { it.copy(searching = false, searchResults = hits) }
    } catch (e: Exception) {
        Log.e("CommSummaryVM", "search error: ${e.message}", e)
        _state.update { it.copy(searching = false, searchError = e.message) }
    }
}
