/*
 * Formats a QuestionRegion as a single line that combines its number with its question text.
 */
package com.raltero.app.engine

object QuestionIndex : (QuestionRegion) -> CharSequence {
    override fun invoke(r: QuestionRegion): CharSequence = "第${r.number}题：${r.question}"
}
