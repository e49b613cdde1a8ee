/*
 * Turns the team's shortfall dimensions into a text prompt and starts an AI suggestion request on
 * the IO dispatcher. It sets aiGenerating in the shared state before launching.
 * generateAiSuggestion then gets the same uiState and proposedTaskTitle holders. Dimensions with
 * no STAGE_LABELS entry appear in the prompt under their raw key.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.collections.joinToString

internal class GenerateAiSuggestionAction(
    private val scope: CoroutineScope,
    private val uiState: MutableState<TeamShortfallUiState>,
    private val context: Context,
    private val proposedTaskTitle: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        // With no shortfalls there is nothing to prompt for, so it returns before aiGenerating is
        // set.
        if (uiState.value.teamShortfalls.isEmpty()) return
        uiState.value = uiState.value.copy(aiGenerating = true)
        val shortfallNames = uiState.value.teamShortfalls.map { STAGE_LABELS[it] ?: it }
        val prompt = buildString {
            append("团队${uiState.value.memberSummaries.size}人，共性短板维度：${shortfallNames.joinToString(",")}")
            append("请为团队设计1个针对性训练任务标题（20字）和简短说明（50字），格式为JSON：{\"title\":\"...\",\"desc\":\"...\"}")
        }
        scope.launch(Dispatchers.IO) {
            generateAiSuggestion(
                prompt = prompt,
                shortfallLabels = shortfallNames,
                context = context,
                proposedTaskTitle = proposedTaskTitle,
                uiState = uiState,
            )
        }
    }
}
