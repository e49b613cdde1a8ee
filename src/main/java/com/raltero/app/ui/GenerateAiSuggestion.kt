/*
 * Asks the AI engine for a task suggestion and writes the result into the shared title and UI
 * state. The reply is searched for title and desc fields. Missing fields fall back to texts built
 * from the shortfall labels. Any exception replaces the suggestion with a failure message. Both
 * paths set aiGenerating to false.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.raltero.app.cloud.SecureApiKeyHolder
import com.raltero.app.data.TokenHubAiClient
import com.raltero.app.engine.AiEngine

internal suspend fun generateAiSuggestion(
    prompt: String,
    shortfallLabels: List<String>,
    context: Context,
    proposedTaskTitle: MutableState<String>,
    uiState: MutableState<TeamShortfallUiState>
) {
    try {
        val apiKey = SecureApiKeyHolder.ensureKey()
        val aiEngine = AiEngine(TokenHubAiClient(apiKey).also { it.setAppContext(context) })
        val response = aiEngine.chat("", prompt)
        // Pull the "title" and "desc" fields out of the reply, falling back to defaults built from the shortfalls
        val titleMatch = "\"title\"\\s*:\\s*\"([^\"]+)\"".toRegex().find(response)
        // Each capture stops at the first double quote, so a value containing an escaped quote is
        // cut short.
        val descMatch = "\"desc\"\\s*:\\s*\"([^\"]+)\"".toRegex().find(response)
        // With no title field and labels [X, Y], the title becomes 强化X训练. With no labels at all,
        // 短板 is used instead.
        val suggestedTitle = titleMatch?.groupValues?.get(1) ?: "强化${shortfallLabels.firstOrNull() ?: "短板"}训练"
        val suggestedDesc = descMatch?.groupValues?.get(1) ?: "针对团队${shortfallLabels.joinToString(",")}短板的专项练习"
        proposedTaskTitle.value = suggestedTitle
        uiState.value = uiState.value.copy(aiSuggestion = "标题：$suggestedTitle\n说明：$suggestedDesc", aiGenerating = false)
    } catch (_: Exception) {
        uiState.value = uiState.value.copy(aiSuggestion = "AI推荐生成失败，可手动创建训练任务", aiGenerating = false)
    }
}
