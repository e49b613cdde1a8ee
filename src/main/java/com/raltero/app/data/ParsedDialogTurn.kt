package com.raltero.app.data

/**
 * 解析出来的单句对话
 */
data class ParsedDialogTurn(
    val speaker: String = "",         // 说话人原名
    val role: String = "",            // 角色关键词
    val text: String = ""             // 说的内容
)
