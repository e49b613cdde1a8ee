package com.raltero.app.ui

import androidx.compose.runtime.Composable

/**
 * Captures label, score and maxScore to re-invoke the report skill bar (SkillScoreBar) with identical arguments.
 */
class ReportSkillBarRestartLambda(
    private val label: String,
    private val score: Double,
    private val maxScore: Double,
) {
    @Composable
    operator fun invoke() {
        SkillScoreBar(label = label, score = score, max = maxScore)
    }
}
