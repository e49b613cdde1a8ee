/*
 * Formats one RecordMessage as an export block: a bracketed role label, an optional time, then the
 * content on the next line.
 */
package com.raltero.app.ui

/** 导出筛选后的消息时，把单条消息格式化为正文的 lambda。捕获 roleLabel。 */
internal class ExportFilteredBodyLambda(
    private val roleLabel: (String) -> String,
) : (RecordMessage) -> CharSequence {
    override fun invoke(it: RecordMessage): CharSequence {
        val label = roleLabel(it.role)
        // When timeText is blank or whitespace-only, the head is just the bracketed label with no
        // time after it.
        val head = if (it.timeText.isNotBlank()) "[$label] ${it.timeText}" else "[${roleLabel(it.role)}]"
        return "$head\n${it.content}"
    }
}
