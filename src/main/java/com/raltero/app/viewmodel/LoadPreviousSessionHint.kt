/*
 * Builds a one-line hint from the user's most recent completed session and stores it in the UI
 * state. Any exception is only logged, and the state stays unchanged.
 */
package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.update

/** Load previous session scene hint */
internal suspend fun loadPreviousSessionHint(viewModel: SessionViewModel) {
    try {
        val userId = com.raltero.app.engine.SpeakerProfileManager.userId
        // A blank user id means there is nothing to look up, so no hint is set.
        if (userId.isBlank()) return
        val sessions = viewModel.database.sessionDao().getCompletedSessionsForUser(userId)
        // The first entry counts as the latest, so this depends on the DAO's ordering.
        val last = sessions.firstOrNull() ?: return
        val parts = mutableListOf<String>()
        if (last.sceneName.isNotBlank() && last.sceneName != "通用沟通") parts.add(last.sceneName)
        if (last.cliLabel.isNotBlank() && last.cliLabel != "服务对象") parts.add(last.cliLabel)
        // The purpose is cut to 25 characters: a 40-character purpose keeps only its first 25.
        if (last.visitPurpose.isNotBlank()) parts.add(last.visitPurpose.take(25))
        // If every part was skipped, the earlier hint value is left as it was.
        if (parts.isNotEmpty()) {
            val hint = "上次沟通：${parts.joinToString(" · ")}"
            viewModel.uiState.update { it.copy(previousSessionHint = hint) }
            android.util.Log.d("SessionViewModel", "previous session hint: $hint")
        }
    } catch (e: Exception) {
        android.util.Log.d("SessionViewModel", "load previous session hint failed: ${e.message}")
    }
}
