/*
 * Requests a voice self-evaluation JSON string from aiEngine for the current messages and
 * duration, and stores it in voiceSelfEvalJson on the main dispatcher; on failure the field is
 * reset to null.
 */
package com.raltero.app.viewmodel

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun PracticeViewModel.generateVoiceSelfEvalWork(state: PracticeUiState) {
    try {
        val chatSnapshot = state.messages.toList()
        val duration = state.durationSeconds
        val evalJson = aiEngine.generateVoiceSelfEval(chatSnapshot, duration)
        // Logs at most the first 200 characters of the result.
        Log.i(tag, "Voice self-eval generated: ${evalJson.take(200)}")
        withContext(Dispatchers.Main) {
            uiStateFlow.update { it.copy(voiceSelfEvalJson = evalJson) }
        }
    } catch (e: Exception) {
        Log.e(tag, "generateVoiceSelfEval error: ${e.message}")
        withContext(Dispatchers.Main) {
            uiStateFlow.update { it.copy(voiceSelfEvalJson = null) }
        }
    }
}
