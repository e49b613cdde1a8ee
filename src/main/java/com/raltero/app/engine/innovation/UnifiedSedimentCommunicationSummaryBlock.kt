/*
 * Renders a Markdown communication summary and stores it through SedimentationBus as a KEY_POINT
 * entry. The function only captures its arguments and returns a suspend lambda. Nothing is
 * formatted or saved until the caller invokes it, and the call yields the bus's success flag.
 */
package com.raltero.app.engine.innovation

import android.util.Log
import com.raltero.app.engine.SedimentTags
import com.raltero.app.engine.SedimentationBus

internal fun communicationSummaryBlock(
    title: String,
    content: String,
    sessionCount: Int,
    startDate: Long,
    endDate: Long,
    userId: String
): suspend kotlinx.coroutines.CoroutineScope.() -> Boolean {
    // A blank or whitespace-only userId becomes "default", and this is resolved once when the
    // block is created.
    val actualUserId = userId.ifBlank { "default" }
    return {
    val summaryContent = buildString {
        appendLine("## 沟通概要")
        appendLine()
        appendLine("**标题**：$title")
        appendLine()
        // Both timestamps must be positive, so startDate 0 with any endDate drops the range line
        // entirely.
        if (startDate > 0 && endDate > 0) {
            val sdf = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault())
            appendLine("**时间范围**：${sdf.format(java.util.Date(startDate))} 至 ${sdf.format(java.util.Date(endDate))}")
            appendLine()
        }
        // Zero or negative counts omit this line, though the tag still records the number as text.
        if (sessionCount > 0) {
            appendLine("**会话数量**：$sessionCount 次")
            appendLine()
        }
        appendLine("---")
        appendLine()
        appendLine(content)
        appendLine()
        appendLine("---")
        append("💡 建议：定期回顾沟通概要，总结经验教训，持续提升沟通能力。")
    }

    val saved = SedimentationBus.sediment(
        title = title,
        type = SedimentationBus.SedimentType.KEY_POINT,
        content = summaryContent,
        source = "沟通概要",
        userId = actualUserId,
        tags = SedimentTags(
            ability = "沟通能力",
            extra = mapOf("type" to "communication_summary", "sessionCount" to sessionCount.toString())
        )
    )

    if (saved.success) Log.d("UnifiedSediment", "sedimentCommunicationSummary: saved summary '$title'")
    saved.success
}
}
