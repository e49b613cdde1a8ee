/*
 * Rebuilds the string from the wrapped result on every invoke and keeps no other state.
 */
package com.raltero.app.ui

import com.raltero.app.engine.PhotoDiagnosisResult

/** Builds a plain-text summary of the diagnosis result. */
internal class ResultSummaryText(
    private val result: PhotoDiagnosisResult
) : Function0<String> {
    override fun invoke(): String {
        val diagnosis = result
        return buildString {
            // Correct count is totalQuestions minus wrongDetails.size. For example, 10 questions
            // with 3 wrong details give "7 / 10".
            append("判题结果：${diagnosis.totalQuestions - diagnosis.wrongDetails.size} / ${diagnosis.totalQuestions} 正确")
            // Each optional section begins with its own newline and joins entries with a
            // full-width semicolon. Empty lists therefore add no blank lines.
            if (diagnosis.weakPoints.isNotEmpty()) {
                append("\n知识薄弱点：${diagnosis.weakPoints.joinToString("；")}")
            }
            if (diagnosis.improvementSuggestions.isNotEmpty()) {
                append("\n改善建议：${diagnosis.improvementSuggestions.joinToString("；")}")
            }
        }
    }
}
