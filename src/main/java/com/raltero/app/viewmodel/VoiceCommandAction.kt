/*
 * Answers a spoken follow-up question about the last photo: askVisualQuestion wraps the question
 * in VoiceCommandAction and runs it at once. The action declines when the question is blank, when
 * no photo is stored in lastPrompt, or while an analysis is running. Otherwise it builds a prompt
 * of answering rules around the question and sends it with the stored image to aiEngine. It then
 * publishes the answer to the result and hint flows, records one image of usage, and speaks the
 * answer while holding busy. Inside the launched coroutine, _analyzing is always cleared at the
 * end, and blank or failed answers resume listening.
 */
package com.raltero.app.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.raltero.app.billing.UsageMeter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** VoiceResultCollector's askVisualQuestion: the voice question goes to VoiceCommandAction. */
internal fun VisualAssistantViewModel.askVisualQuestion(question: String) = VoiceCommandAction(this, question).invoke()

/** 语音问答：拍照结果 + 用户语音问题分析。 */
private class VoiceCommandAction(
    private val model: VisualAssistantViewModel,
    private val question: String
) : () -> Unit {
    override fun invoke() {
        // A blank question is ignored without any hint or speech.
        if (question.isNotBlank()) {
            // lastPrompt holds the last photo (Base64). If it is blank, no photo has been taken yet, so the
            // user is told on screen and by voice to take one first.
            val lastPhoto = model.lastPrompt
            if (lastPhoto.isBlank()) {
                model._hintMessage.value = "请先拍照，再语音追问"
                model.viewModelScope.launch {
                    model.ttsEngine.speak("请先拍照，再语音追问")
                }
                return
            }
            // While another analysis runs, the question is dropped without feedback.
            if (model._analyzing.value) return
            model.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                // _analyzing is raised inside the coroutine, and the finally below always lowers
                // it.
                model._analyzing.value = true
                // The question is shown as the result text, and the old answer is cleared before
                // the request goes out.
                model._resultText.value = question
                model._analysisResult.value = ""
                model._hintMessage.value = "正在为你寻找…"
                try {
                    val prompt = buildString {
                        append("用户之前拍了一张照片，现在他问你：「").append(question).append("」\n")
                        append("规则：\n")
                        append("1. 根据照片内容直接回答他的问题，不要描述无关内容\n")
                        append("2. 说方位——左/右/前/后/上/下，说距离——近处/1米/2米/远处\n")
                        append("3. 找到了就说「在你的XX方位有XXX」，找不到就说「照片中没有看到XXX」\n")
                        append("4. 描述物体特征——颜色、大小、形状等，帮助用户辨认\n")
                        append("5. 如果问题模糊，就回答最相关的信息\n")
                        append("6. 100字以内，用口语化表达直接回答")
                    }
                    // The photo stored in lastPrompt is sent with the prompt; the call runs on IO,
                    // and its answer fills the cleared result.
                    val answer = model.aiEngine.chatWithImage(
                        prompt = prompt,
                        imagePath = model.lastPrompt,
                        mimeType = "image/jpeg",
                        temperature = 0.3,
                        maxTokens = 512
                    )
                    model._analysisResult.value = answer
                    model._hintMessage.value =
                        if (answer.isBlank()) "未获取到回答" else answer
                    // 计费记账：问答花了一次 VLM 调用
                    try {
                        // A billing failure is only logged, so it never stops the answer from
                        // being shown or spoken.
                        UsageMeter.recordImageCount(1, "visual_guide")
                    } catch (e: Exception) {
                        Log.w(model.logTag, "billing ask image failed: ${e.message}")
                    }
                    // _busy stays true until speech finishes. A blank answer skips speech and
                    // restarts listening instead.
                    if (answer.isNotBlank()) {
                        // The speak call is made on the Main dispatcher.
                        withContext(kotlinx.coroutines.Dispatchers.Main) {
                            model._busy.value = true
                            model.ttsEngine.speak(answer, onDone = { model._busy.value = false })
                        }
                    } else {
                        model.restartVoiceIfListening()
                    }
                } catch (e: Exception) {
                    Log.e(model.logTag, "VLM ask error: ${e.message}", e)
                    // The hint falls back to a network message when the exception has none, and
                    // listening resumes just as it does for a blank answer.
                    model._hintMessage.value = "回答失败：${e.message ?: "请检查网络"}"
                    model.restartVoiceIfListening()
                } finally {
                    model._analyzing.value = false
                }
            }
        }
    }
}
