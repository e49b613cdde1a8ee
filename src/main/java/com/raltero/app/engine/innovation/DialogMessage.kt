package com.raltero.app.engine.innovation

/**
 * 会话中的一条对话：内容、是否 AI 发言，以及说话人（用户侧 speaker、AI 侧 aiSpeaker）。
 */
data class DialogMessage(
    val content: String,
    val isFromAI: Boolean,
    val speaker: String? = null,
    val aiSpeaker: String? = null
)
