/*
 * Builds an AI-written profile of one speaker from their stored utterances, saves it on the
 * voiceprint record and reports each outcome through the view model's _state. Control runs from
 * loading the record, through a cache shortcut unless force is set, to fetching up to 200
 * utterances, building a system and user chat prompt, calling TokenHubAiClient.chat and writing
 * the text back to the database. isGeneratingSummary and summaryProgress are set together once the
 * cache check passes, and are cleared together on every later exit, including cancellation.
 */
package com.raltero.app.ui

import android.content.Context
import android.util.Log
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.SecureApiKeyHolder
import com.raltero.app.data.TokenHubAiClient
import kotlin.coroutines.cancellation.CancellationException

/**
 * Generate AI summary of what this speaker commonly talks about.
 */
suspend fun VoiceprintViewModel.generateSpeakerSummary(context: Context, voiceprintId: String, force: Boolean) {
    try {
        // If the application object is not RalteRoApp the cast throws, and the generic handler
        // below reports it as a generation failure.
        val db = (context.applicationContext as RalteRoApp).database

        // 1. Load voiceprint info
        val voiceprint = db.voiceprintDao().getVoiceprint(voiceprintId)
        // No progress flags have been set yet, so this exit only needs an error message.
        if (voiceprint == null) {
            _state.value = _state.value.copy(errorMessage = "声纹不存在")
            return
        }

        // 2. Check cache first — only if not force regenerating (cache lifetime: 7 days)
        if (!force && voiceprint.speakerSummary.isNotBlank() && voiceprint.summaryUpdatedAt > 0) {
            val cacheAge = System.currentTimeMillis() - voiceprint.summaryUpdatedAt
            // 604800000 ms is 7 days, so the message below shows 168 hours. A hit returns before
            // isGeneratingSummary is set, and it reports through errorMessage rather than
            // successMessage.
            if (cacheAge < 604800000L) {
                Log.i(TAG, "generateSpeakerSummary: cache hit (age=${cacheAge / 3600000}h)")
                _state.value = _state.value.copy(
                    errorMessage = "AI概要在缓存有效期内（${604800000L / 3600000}小时），可点击刷新强制更新",
                    detailVoiceprint = voiceprint
                )
                return
            }
        }

        _state.value = _state.value.copy(isGeneratingSummary = true, summaryProgress = "正在生成AI概要...")

        // 3. Query utterances (limit 200)
        val utterances = db.speakerUtteranceDao().getUtterancesForSpeaker(voiceprintId, 200, 0)
        if (utterances.isEmpty()) {
            _state.value = _state.value.copy(
                isGeneratingSummary = false,
                summaryProgress = "",
                errorMessage = "该声纹暂无历史发言，无法生成概要"
            )
            return
        }

        // 4. Join utterance texts into one conversation text
        val speakerLabel = voiceprint.speakerName.ifBlank { "该说话人" }
        // Example: utterances "A" and "B" become "- A", a blank line, then "- B", one bullet per
        // utterance.
        val conversationText = utterances.joinToString("\n\n") { utt ->
            "- ${utt.text}"
        }

        // 5. Call TokenHub AI
        val systemPrompt = "你是一位专业的沟通分析师，擅长从会议发言中提炼说话人画像。"
        val userPrompt = "以下是说话人【${speakerLabel}】在多次会议中的发言片段，请提炼：" +
                "1) 身份/角色画像 " +
                "2) 高频关注话题 " +
                "3) 典型观点/诉求 " +
                "4) 沟通风格。请用简洁的要点式输出，控制在300字以内。\n\n" +
                "发言片段：\n${conversationText}"
        val messages = listOf(
            mapOf("role" to "system", "content" to systemPrompt),
            mapOf("role" to "user", "content" to userPrompt),
        )

        // Use a simple TokenHubAiClient call
        val apiKey = SecureApiKeyHolder.getCachedKey()
        val aiClient = TokenHubAiClient(apiKey)
        // Any exception thrown by this call skips the database write, so the old summary and its
        // timestamp stay in place.
        val summary = aiClient.chat(messages, temperature = 0.3, maxTokens = 800)

        // 6. Save summary to voiceprint record
        val now = System.currentTimeMillis()
        // summaryUpdatedAt is the value the cache check reads; updatedAt comes from a second clock
        // read, so the two can differ slightly.
        val updated = voiceprint.copy(
            speakerSummary = summary,
            summaryUpdatedAt = now,
            updatedAt = System.currentTimeMillis()
        )
        db.voiceprintDao().updateVoiceprint(updated)

        _state.value = _state.value.copy(
            isGeneratingSummary = false,
            summaryProgress = "",
            successMessage = "AI概要已生成（基于${utterances.size}条发言）",
            detailVoiceprint = updated
        )
        Log.i(TAG, "generateSpeakerSummary: success for $voiceprintId, ${utterances.size} utterances")
    } catch (e: CancellationException) {
        _state.value = _state.value.copy(isGeneratingSummary = false, summaryProgress = "")
        throw e
    } catch (e: Exception) {
        Log.e(TAG, "generateSpeakerSummary failed: ${e.message}", e)
        _state.value = _state.value.copy(
            isGeneratingSummary = false,
            summaryProgress = "",
            errorMessage = "AI概要生成失败: ${e.message}"
        )
    }
}
