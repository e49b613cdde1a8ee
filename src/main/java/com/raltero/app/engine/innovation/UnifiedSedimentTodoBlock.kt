package com.raltero.app.engine.innovation

import android.util.Log
import com.raltero.app.engine.SedimentTags
import com.raltero.app.engine.SedimentationBus

internal fun todoBlock(
    title: String,
    description: String,
    dueDate: Long,
    priority: String,
    source: String,
    userId: String
): suspend kotlinx.coroutines.CoroutineScope.() -> Boolean {
    val actualUserId = userId.ifBlank { "default" }
    return {
    val todoContent = buildString {
        appendLine("## 待办事项")
        appendLine()
        appendLine("**标题**：$title")
        appendLine()
        if (description.isNotBlank()) {
            appendLine("**描述**：$description")
            appendLine()
        }
        // A dueDate of zero or below omits the deadline, while positive values print to the minute
        // in the device's default time zone.
        if (dueDate > 0) {
            val sdf = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.getDefault())
            appendLine("**截止时间**：${sdf.format(java.util.Date(dueDate))}")
            appendLine()
        }
        // Matching is exact and case-sensitive, so "HIGH" or an empty string falls to the middle
        // label; the raw priority is still kept in the tags.
        val priorityLabel = when (priority) {
            "high" -> "高"
            "low" -> "低"
            else -> "中"
        }
        appendLine("**优先级**：$priorityLabel")
        appendLine()
        if (source.isNotBlank()) {
            appendLine("**来源**：$source")
            appendLine()
        }
        appendLine("---")
        append("💡 建议：及时完成待办事项，完成后复盘总结。")
    }

    SedimentationBus.sediment(
        title = title,
        type = SedimentationBus.SedimentType.TODO,
        content = todoContent,
        source = "待办事项",
        userId = actualUserId,
        tags = SedimentTags(
            extra = mapOf(
                "type" to "todo",
                "priority" to priority,
                "source" to source,
                "dueDate" to dueDate.toString()
            )
        )
    )

    // The sediment result is not read, so this yields true whenever the call returns without
    // throwing.
    Log.d("UnifiedSediment", "sedimentTodo: saved todo '$title'")
    true
}
}
