/*
 * Generates a realtime review from recent transcript lines and appends it as a suggestion message.
 * The last six real messages are labelled with display names and passed with scene and role
 * context to audioProcessor.generateRealtimeReview. A non-blank result is added to uiState only if
 * the session has not changed meanwhile. isReviewing is cleared on every exit.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.data.Message
import kotlinx.coroutines.flow.update
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal suspend fun SessionViewModel.runRealtimeReview(
        realMessages: List<Message>,
        currentState: SessionUiState
    ) {
        try {
            // Fewer than six messages are all used; roles other than professional and client pass
            // through as their raw role string.
            val recentMsgs = realMessages.takeLast(6).map { msg ->
                val name = when (msg.role) {
                    "professional" -> currentState.proLabel.takeIf { it.isNotEmpty() } ?: "服务方"
                    "client" -> currentState.cliLabel.takeIf { it.isNotEmpty() } ?: "服务对象"
                    else -> msg.role
                }
                name to msg.content
            }
            val reviewText = audioProcessor.generateRealtimeReview(
                sceneName = currentState.sceneName.ifEmpty { "通用沟通" },
                roleName = currentState.proLabel.ifEmpty { "服务方" },
                counterpartyName = currentState.cliLabel.ifEmpty { "服务对象" },
                glossaryStr = currentState.knownInfo,
                userHint = currentState.communicationPurpose.trim(),
                recentMessages = recentMsgs
            )
            // The suspend call may outlast a session switch, so a review for a different session
            // is dropped.
            if (reviewText.isNotBlank() && uiState.value.sessionId == currentState.sessionId) {
                val now = SimpleDateFormat("HH:mm", Locale.CHINA).format(Date())
                val reviewMsg = Message(
                    id = "review_${System.currentTimeMillis()}_${(0..999).random()}",
                    sessionId = currentState.sessionId,
                    role = "suggestion",
                    content = reviewText,
                    time = System.currentTimeMillis(),
                    timeText = now
                )
                uiState.update { s -> s.copy(messages = s.messages + reviewMsg) }
                Log.i("SessionViewModel", "Realtime review inserted: ${reviewText.take(80)}")
                // Updated only when a review was inserted, so blank or failed reviews leave the
                // timer unchanged.
                lastReviewTime = System.currentTimeMillis()
            }
        } catch (e: Exception) {
            Log.w("SessionViewModel", "Realtime review failed (non-blocking): ${e.message}")
        } finally {
            // Reset in finally so an exception or a dropped result still allows the next review.
            isReviewing = false
        }
    }
