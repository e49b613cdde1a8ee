/*
 * Summarises the transcript text of the given state's segments in a viewModelScope coroutine and
 * writes the summary or an error into the shared uiStateFlow; both paths clear summaryLoading,
 * which this code never sets.
 */
package com.raltero.app.viewmodel

import androidx.lifecycle.viewModelScope
import com.raltero.app.engine.summarize
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun AudioImportViewModel.generateLearningSummary(state: AudioImportUiState) { viewModelScope.launch { try {
        val fullText = state.segments.joinToString("\n") { it.text }.trim()
        // Input is capped at 8000 characters, so a 9000-character transcript sends only its first
        // 8000.
        val clipped = if (fullText.length > 8000) fullText.take(8000) else fullText
        val summary = AudioImportViewModel.aiEngine.summarize(clipped, sceneName = state.sceneName, false)
        AudioImportViewModel.uiStateFlow.update {
            it.copy(summaryLoading = false, learningSummary = summary)
        }
        AudioImportUtils.log("generateLearningSummary: done, ${summary.length} chars")
    } catch (e: Exception) {
        android.util.Log.e("AudioImportVM", "summary failed: ${e.message}")
        AudioImportViewModel.uiStateFlow.update {
            it.copy(summaryLoading = false, error = "概要生成失败：${e.message}")
        }
    } } }
