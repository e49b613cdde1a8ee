/*
 * Sets whisperTipGenerating, asks aiEngine for a tip from the profile, a copy of conversationLog,
 * the purpose and the methodology, and shows the tip only if the AI is still speaking when it
 * arrives; the flag is cleared on every path, including exceptions.
 */
package com.raltero.app.viewmodel

import android.util.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/** AI generates a short coaching tip and shows it for five seconds (non-blocking) */
internal suspend fun PracticeViewModel.maybeGenerateWhisperTipWork() {
    uiStateFlow.update { it.copy(whisperTipGenerating = true) }
    try {
        val profile = uiState.value.customerProfile
        val chatSnapshot = conversationLog.toList()
        // The unfilled visit purpose template counts as no purpose
        val purpose = uiState.value.visitPurpose.takeIf {
            // A blank purpose, or one equal to this fixed string, becomes an empty string before
            // it reaches aiEngine.
            it.isNotBlank() && it != "\u672c\u6b21\u62dc\u8bbf____\u516c\u53f8____\u90e8\u95e8____\u8d1f\u8d23\u4eba\uff0c\u524d\u671f\u5927\u6982\u60c5\u51b5\uff1a____\uff0c\u4eca\u5929\u53bb\u62dc\u8bbf\u5e0c\u671b\uff1a____\uff0c\u9700\u8981\u8c03\u7814\u6d89\u53ca\u7684\u4ea7\u54c1\uff1a____\u548c____\uff08\u540d\u79f0\u8981\u51c6\u786e\uff09"
        } ?: ""
        val method = uiState.value.methodology
        val text = aiEngine.generateWhisperTip(profile, chatSnapshot, purpose, method)
        if (text.isNotBlank() && uiState.value.isAiSpeaking) {
            uiStateFlow.update { it.copy(whisperTip = text, whisperTipGenerating = false) }
            Log.i(tag, "Whisper tip: ${text.take(60)}")
            delay(5000)
            // Comparing against text stops this older call from erasing a newer tip that was set
            // during the delay.
            uiStateFlow.update { if (it.whisperTip == text) it.copy(whisperTip = null) else it }
        } else {
            uiStateFlow.update { it.copy(whisperTipGenerating = false) }
        }
    } catch (e: Exception) {
        Log.d(tag, "Whisper tip generation failed (non-blocking): ${e.message}")
        uiStateFlow.update { it.copy(whisperTipGenerating = false) }
    }
}
