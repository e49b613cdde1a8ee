package com.raltero.app.data

/**
 * 对话解析结果：多个 turn + 检测到的角色 + 场景提示
 */
data class ParsedDialogResult(
    val turns: List<ParsedDialogTurn> = emptyList(),
    val detectedRoles: List<DetectedRole> = emptyList(),
    val sceneHint: String = ""
)
