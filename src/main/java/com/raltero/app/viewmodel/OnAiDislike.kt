/*
 * Asks the AI engine to rewrite a disliked AI statement using the user's reason. It shows the
 * rewrite in the chat as a client message and overwrites the newest AI history entry with it. It
 * then either speaks the rewrite, leaving onDislikeTtsDone to resume STT, or resumes STT directly.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.data.Message
import com.raltero.app.engine.MemberManager
import kotlinx.coroutines.flow.update
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Core correction logic: calls AI to generate a corrected statement,
 * appends it to chat, then playes TTS and resumes STT.
 */
internal suspend fun PracticeViewModel.correctAiStatement(state: PracticeUiState, aiText: String, userReason: String) {
    try {
        // history.toList() passes a snapshot copy, so later edits to history don't change the list
        // the engine received.
        val correctedText = aiEngine.generateCorrection(
            mode = state.mode,
            sceneName = state.sceneName,
            wrongAiText = aiText,
            userReason = userReason,
            visitPurpose = state.visitPurpose,
            recentMessages = history.toList()
        )

        // A blank result adds no message, speaks nothing and does not resume STT.
        if (correctedText.isNotBlank()) {
            val correctionMsg = Message(
                id = "correction_${System.currentTimeMillis()}",
                sessionId = "practice",
                sender = "client",
                text = correctedText,
                timestamp = System.currentTimeMillis(),
                timeStr = SimpleDateFormat("HH:mm", Locale.CHINA).format(Date()),
            )
            uiState.update { it.copy(messages = it.messages + correctionMsg) }

            // Keep AI history consistent
            if (history.isNotEmpty() && history.last().first == "ai") {
                // The entry is replaced only when the newest one came from the AI. If history is
                // empty or ends with another sender, the correction is shown but not recorded.
                history[history.lastIndex] = "ai" to correctedText
            }

            // TTS playback of corrected text
            if (uiState.value.voiceEnabled && MemberManager.canUseAiSuggestion()) {
                // This must be set before speak, because onDislikeTtsDone measures playback length
                // from it.
                ttsStartMillis = System.currentTimeMillis()
                ttsEngine.speak(correctedText) { onDislikeTtsDone() }
            } else {
                Log.i(tag, "TTS correction skipped (voice disabled or member exhausted)")
                // No TTS callback will run on this path, so STT resumes here, but only while
                // practicing.
                if (uiState.value.isPracticing) resumeStt()
            }

            Log.i(tag, "AI statement corrected: ${correctedText.take(80)}")
        }
    } catch (e: Exception) {
        Log.e(tag, "AI correction failed: ${e.message}")
        // Any exception raised in this try block lands here. The handler shows the error but does
        // not resume STT.
        uiState.update { it.copy(error = "修正失败${e.message}") }
    }
}
