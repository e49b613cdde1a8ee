package com.raltero.app.ui

/** 一条督导对话：用户补充或 AI 分析（按小标题切分的 sections、风险标记） */
data class PsychHelpMessage(
    val id: String,
    val role: String,
    val content: String,
    val sections: List<Pair<String, String>> = emptyList(),
    val risk: Boolean = false,
    val riskKeywords: String = "",
    val raw: String = ""
)
