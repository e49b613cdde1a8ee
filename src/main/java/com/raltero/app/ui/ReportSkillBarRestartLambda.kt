package com.raltero.app.ui

import androidx.compose.runtime.Composable

/**
 * Captures label, score and maxScore to re-invoke ReportSkillBar with identical arguments.
 */
class ReportSkillBarRestartLambda(
    private val label: String,
    private val score: Double,
    private val maxScore: Double,
) {
    @Composable
    operator fun invoke() {
        ReportSkillBar(label = label, score = score, maxScore = maxScore)
    }
}
