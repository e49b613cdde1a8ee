/*
 * Starts a knowledge search once the session has been quiet for the view model's silence timeout.
 * The query is the last three real messages joined by spaces and cut to 200 characters.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.viewmodel.SessionUiState
import com.raltero.app.viewmodel.SessionViewModel

private fun refreshSearchQuery(viewModel: SessionViewModel, uiState: State<SessionUiState>) {
    // Interim, suggestion and pending messages are left out, so they don't count toward the
    // three-message minimum or enter the query.
    val realMsgs = uiState.value.messages.filter {
        it.role != "interim" && it.role != "suggestion" && it.role != "pending"
    }
    if (realMsgs.size >= 3 && System.currentTimeMillis() - viewModel.lastActivityTime >= viewModel.silenceTimeoutMs) {
        val last3 = realMsgs.takeLast(3).joinToString(" ") { it.content }.take(200)
        viewModel.searchKnowledgeForSession(last3)
    }
}
