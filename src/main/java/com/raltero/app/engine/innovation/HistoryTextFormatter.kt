/*
 * Turns an InnovationEvent into text, with a header line in 【】 brackets followed by a body.
 */
package com.raltero.app.engine.innovation

/** 格式化历史记录为可读文本 */
object HistoryTextFormatter : (InnovationEvent) -> CharSequence {
    override fun invoke(scenario: InnovationEvent): CharSequence {
        return buildString {
            append("【").append(null as String?).append("】\n")
            append(null as String?)
        }
    }
}
