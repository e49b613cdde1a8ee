/*
 * Asks the AI engine for a coaching tip built from the scene, customer profile, visit purpose,
 * methodology and a copy of the chat history. The tip is appended to the chat as a suggestion
 * message. Failures never propagate to the caller.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.data.Message
import kotlinx.coroutines.flow.update
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Generate a coaching suggestion.
 * Non-blocking: failure only logged.
 */
internal suspend fun PracticeViewModel.generateSuggestion(state: PracticeUiState, coachInterval: Int) {
    try {
        val suggestion = aiEngine.generateCoachSuggestion(
            mode = state.mode,
            sceneName = state.sceneName,
            customerProfile = state.customerProfile,
            visitPurpose = state.visitPurpose,
            methodology = state.methodology,
            recentMessages = history.toList(),
        )
        // isPracticing is read again after the suspend call, so a tip that arrives after practice
        // has stopped is dropped.
        if (suggestion.isNotBlank() && uiState.value.isPracticing) {
            val msg = Message(
                id = "suggestion_${System.currentTimeMillis()}",
                sessionId = "practice",
                sender = "suggestion",
                text = suggestion,
                timestamp = System.currentTimeMillis(),
                timeStr = SimpleDateFormat("HH:mm", Locale.CHINA).format(Date()),
            )
            uiState.update { it.copy(messages = it.messages + msg) }
            // coachCounter is only logged here, and this function does not change it.
            Log.i(tag, "Practice suggestion(${coachCounter}/${coachInterval}): ${suggestion.take(80)}")
        }
    } catch (e: Exception) {
        Log.w(tag, "Suggestion generation failed (non-blocking): ${e.message}")
    }
}
