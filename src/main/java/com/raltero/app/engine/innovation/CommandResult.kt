package com.raltero.app.engine.innovation

/**
 * 命令识别结果
 *
 * @param commandType 命令类型
 * @param confidence 置信度
 * @param content 文本内容
 * @param parameters 命令参数（键值对）
 * @param feedback 执行反馈文案
 * @param executed 是否已执行
 * @param executionResult 执行结果
 */
data class CommandResult(
    val commandType: VoiceCommandService.CommandType,
    val confidence: Float = 0.0f,
    val content: String = "",
    val parameters: Map<String, String> = emptyMap(),
    val feedback: String = "",
    // executed always starts false; a changed result is built through copy rather than by
    // mutation.
    val executed: Boolean = false,
    val executionResult: String = ""
)
