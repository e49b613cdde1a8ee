/*
 * Finds knowledge hints for a query in the org and personal bases, merges them and shows them in
 * the UI state.
 */
package com.raltero.app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.update

internal suspend fun SessionViewModel.runKnowledgeSearch(query: String) {
    try {
        val orgResults = com.raltero.app.engine.KnowledgeBaseManager.search(
            query, topK = com.raltero.app.admin.AdminConfigManager.kbOrgTopK
        )
        // A personal-base error just yields no personal hits; an org search error reaches the
        // outer catch and nothing is shown.
        val personalResults = try {
            // Uses the backend session id as user id, falling back to the cloud user id when any
            // part of that chain is null.
            val uid = com.raltero.app.engine.backend.BackendFactory.backend
                ?.apiClient?.sessionId
                ?: com.raltero.app.cloud.CloudService.userId
            if (uid.isNotBlank()) {
                database.personalKnowledgeDao().searchItems(uid, query)
                    .take(3)
                    .map { pk ->
                        com.raltero.app.data.KbSearchResult(
                            content = pk.content,
                            score = 0.6f,
                            docTitle = "个人库·${pk.title.ifBlank { "要点" }}",
                            docId = pk.id,
                            chunkIndex = 0
                        )
                    }
            } else emptyList()
        } catch (e: Exception) {
            Log.w("SessionViewModel", "personal KB search error: ${e.message}")
            emptyList()
        }
        // Personal hits come first, so distinctBy keeps them on a docId clash; 3 personal and 5
        // org hits give all 3 personal plus 3 org.
        val merged = (personalResults + orgResults)
            .distinctBy { it.docId }
            .take(6)
        // With no hits, state is left as is, so earlier suggestions stay.
        if (merged.isEmpty()) return

        _uiState.update {
            it.copy(
                kbSuggestions = merged,
                kbHintVisible = true
            )
        }
        Log.d("SessionViewModel", "KB hint shown: ${merged.size} results (org=${orgResults.size}, personal=${personalResults.size}) for '${query.take(30)}'")
    } catch (e: Exception) {
        Log.w("SessionViewModel", "KB search error: ${e.message}")
    }
}
