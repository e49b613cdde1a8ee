/*
 * Re-invokes SkillScoreBar with the captured label, score and maxScore whenever its scope
 * recomposes.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

// Recomposition entry point for SkillScoreBar.
internal class SkillScoreBarLambda2(
    private val label: String,
    private val score: Double,
    private val maxScore: Double,
    private val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Sets the lowest bit of the captured mask and passes it through updateChangedFlags.
        SkillScoreBar(label, score, maxScore, composer, updateChangedFlags(changed or 1))
    }
}
