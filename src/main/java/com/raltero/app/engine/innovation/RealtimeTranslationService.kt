/*
 * Translates text into a fixed target language through InnovationAiHelper.chat and publishes
 * progress through a state flow. Each translate call sets a Translating state and then ends in a
 * result, an error, or the empty state if cancelled. The enabled flag and the last source text
 * persist in this singleton between calls.
 */
package com.raltero.app.engine.innovation

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 实时翻译服务。
 * 通过 InnovationAiHelper 将文本翻译为目标语言。
 */
object RealtimeTranslationService {

    /**
     * The writable backing flow is internal, so code in this module can set it; outside readers
     * see only the read-only state.
     */
    internal val translationState = MutableStateFlow<TranslationState>(EmptyHolder.INSTANCE)
    val state: StateFlow<TranslationState> = translationState.asStateFlow()

    /** 目标翻译语言 */
    val targetLanguage: String = "中文"

    /** 翻译功能是否启用 */
    var enabled: Boolean = false

    /**
     * Set before the chat call, so a failed or cancelled text is skipped if the same text is sent
     * again.
     */
    private var lastSourceText: String = ""

    /**
     * 翻译传入的文本。
     * 当 [enabled] 为 false、[text] 为空或与上次文本相同时立即返回。
     */
    suspend fun translate(text: String): String {
        if (!enabled || text.isBlank()) return ""
        // A repeat of the previous text returns an empty string and leaves the state unchanged.
        if (text == lastSourceText) return ""
        lastSourceText = text

        // Every path after this ends in Result, Error or (on cancellation) the empty state, so
        // observers never stay on Translating.
        translationState.value = TranslatingState(text)

        return try {
            val systemPrompt = "请将以下文本翻译为$targetLanguage，直接输出翻译结果，不要添加解释或前缀。"
            val result = InnovationAiHelper.chat(text, systemPrompt, temperature = 0.2, maxTokens = 2000)
            // A blank reply, or one containing the failure marker, is published as an error
            // instead of a result.
            if (result.isNotBlank() && !result.contains("翻译失败")) {
                translationState.value = TranslationResult(
                    text,
                    result
                )
                result
            } else {
                translationState.value = ErrorResult("翻译失败")
                ""
            }
        } catch (e: CancellationException) {
            // Cancellation resets the state to empty rather than error, then rethrows so the
            // coroutine still cancels.
            translationState.value = EmptyHolder.INSTANCE
            throw e
        } catch (e: Exception) {
            Log.w("RealtimeTranslate", "translate error: ${e.message}")
            // When the exception has no message, a generic error text is used.
            translationState.value = ErrorResult(e.message ?: "翻译异常")
            ""
        }
    }
}
