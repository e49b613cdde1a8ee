/*
 * Composable that calls SkillScoreBar again with the captured label, score and maximum when
 * invoked.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

/** 重组时重新调用 SkillScoreBar */
internal class SkillScoreBarRecompose(
    private val label: String,
    private val score: Double,
    private val maxScore: Double,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SkillScoreBar(label, score, maxScore)
    }
}
