/*
 * Asks AiEngine.chat for advice, using a prompt built from scene, the brief flag and extraHint
 * plus the page context, and writes the trimmed reply or an empty string into states the caller
 * owns.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.engine.AiEngine

/**
 * AiAssistantPanel 的顾问建议：按当前页面内容（buildContext）与场景，请 AI 给出贴合使用者成长需要的建议，
 * briefMode 时为简洁版。页面内容为空时不请求；失败时 advice 为空，面板回到提示文字。
 */
internal suspend fun loadAdvice(
    buildContext: () -> String,
    aiEngine: AiEngine,
    scene: String,
    extraHint: String,
    advice: MutableState<String>,
    adviceLoading: MutableState<Boolean>,
    briefMode: MutableState<Boolean>
) {
    val context = buildContext()
    // Returning here leaves adviceLoading and the previous advice as they were.
    if (context.isBlank()) return
    adviceLoading.value = true
    advice.value = try {
        aiEngine.chat(
            "你是使用者的成长顾问。请根据「$scene」页面的当前内容，给出贴合其成长需要的建议。" +
                (if (briefMode.value) "简洁版：一到两句话。" else "详细版：分点说明。") + extraHint,
            context
        ).trim()
    } catch (e: Exception) {
        ""
    }
    adviceLoading.value = false
}
