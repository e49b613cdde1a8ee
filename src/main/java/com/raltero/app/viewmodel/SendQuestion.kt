/*
 * Sends one question with its images, recorded audio and earlier text history to the cloud chat
 * model as a stream, then records the turn. Streamed text arrives through SendQuestionDelta. On
 * success, the question and answer are added to history and put at the front of photoUris, and the
 * reply is parsed for photo requests and scene tags. Every exit clears busy and inputText.
 */
package com.raltero.app.viewmodel

import android.util.Base64
import android.util.Log
import com.raltero.app.engine.AudioInput
import com.raltero.app.engine.UnifiedMultimodalAi
import java.io.File

internal class SendQuestion(
    private val `$owner`: PhotoHelpViewModel,
    private val imgs: List<String>,
    private val q: String
) {
    suspend fun run() {
        try {
            val audios = `$owner`.audioClips.value
            val audioInputs = audios.mapNotNull { clip ->
                try {
                    val file = File(clip.filePath)
                    // Missing files and files under 45 bytes are skipped. A read error drops only
                    // that clip, not the whole request.
                    if (!file.exists() || file.length() < 45) return@mapNotNull null
                    AudioInput(Base64.encodeToString(FileUtils.readBytes(file), Base64.NO_WRAP), clip.duration)
                } catch (e: Exception) {
                    Log.w(`$owner`.TAG, "read audio failed: ${e.message}")
                    null
                }
            }
            val audioSummary = `$owner`.buildAudioSummary()
            val systemPrompt = `$owner`.buildPrompt(audioSummary)
            val history = `$owner`.history.toList() // 快照

            // 流式 chat：边收增量边更新 lastAnswer
            val sb = StringBuilder()
            val result = UnifiedMultimodalAi.chatWithImages2(
                imagesBase64 = imgs, text = q, systemPrompt = systemPrompt,
                audios = audioInputs, history = history,
                sceneType = "photo_help", temperature = 0.2, maxTokens = 2048,
                cloudOnly = true,
                onTextDelta = SendQuestionDelta(sb, `$owner`)
            )

            // 流式结束（已追加完整内容） — 若流式未更新，用返回值兜底
            val finalText = `$owner`.lastAnswer.value.ifBlank { result.content }
            `$owner`.lastAnswer.value = finalText

            // A success flag with blank text still counts as failure, so nothing is stored and
            // lastAnswer is cleared.
            if (result.success && finalText.isNotBlank()) {
                // 只保留文字对话，音频不入上下文
                `$owner`.history.add(mapOf("role" to "user", "content" to (q)))
                `$owner`.history.add(mapOf("role" to "assistant", "content" to (finalText)))
                // Newest turns go first: the new user and assistant pair sits ahead of the
                // existing list.
                `$owner`.photoUris.value = listOf(
                    HelpTurn("user", q),
                    HelpTurn("assistant", finalText)
                ) + `$owner`.photoUris.value

                // 解析 AI 回复中的拍照请求
                `$owner`.parsePhotoRequest(finalText)
                // 解析场景标签
                `$owner`.parseSceneTag(finalText)
                // 沉淀会话分析结果
                `$owner`.sedimentSession(q, finalText)
            } else {
                `$owner`.errorMessage.value = result.error.ifBlank { "AI 调用失败，请稍后重试" }
                `$owner`.lastAnswer.value = ""
            }
        } catch (e: Exception) {
            Log.e(`$owner`.TAG, "sendQuestion error: ${e.message}", e)
            `$owner`.errorMessage.value = e.message ?: "AI 调用失败"
            `$owner`.lastAnswer.value = ""
        } finally {
            // Runs on every exit path, including thrown exceptions, which releases busy and clears
            // the typed input.
            `$owner`.busy.value = false
            `$owner`.inputText.value = ""
        }
    }
}
