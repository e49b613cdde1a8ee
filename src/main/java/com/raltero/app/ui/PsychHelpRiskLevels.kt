package com.raltero.app.ui

import androidx.compose.ui.graphics.Color

/** 风险等级徽标：文字与颜色（分析卡片按小节开头的 高/中/低风险 选用） */
internal data class RiskBadge(val label: String, val color: Color)

internal val HighRiskColor = Color(0xFFD32F2F)
internal val MediumRiskColor = Color(0xFFF57C00)
internal val LowRiskColor = Color(0xFF388E3C)

/** 督导分析五个小节的强调色；其他小节用 AccentColor */
internal val PsychHelpSectionColors = mapOf(
    "信号识别" to Color(0xFF1565C0),
    "风险评估" to HighRiskColor,
    "成因分析" to Color(0xFF7B1FA2),
    "干预建议" to Color(0xFF2E7D32),
    "督导提示" to Color(0xFF00838F)
)

/** 要点列表的各行：去掉行首的 "- " / "• " / "* " 等符号，空行不要 */
internal fun splitBulletLines(text: String): List<String> =
    text.lines().map { it.trim().trimStart('-', '•', '*', '·').trim() }.filter { it.isNotBlank() }
