/*
 * Renders a (first, second) pair as one bullet line, and generateExamPaper joins these lines into
 * its prompt.
 */
package com.raltero.app.engine

object ExamPaperKpList : (Pair<String, String>) -> CharSequence {
    override fun invoke(p: Pair<String, String>): CharSequence = "- ${p.first}：${p.second}"
}
