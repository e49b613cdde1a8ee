/*
 * Calls PlanContent again with the plan, skill records, callbacks and padding captured at
 * construction, so those arguments can be replayed with a new composer.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import com.raltero.app.data.SkillScoreRecord
import com.raltero.app.data.TrainingPlan

internal class PlanContentScreenLambda(
    private val plan: TrainingPlan,
    private val skillRecords: List<SkillScoreRecord>,
    private val onBack: () -> Unit,
    private val onStartPractice: () -> Unit,
    private val contentPadding: PaddingValues,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The incoming changedFlags is unused; the captured changed is ORed with 1 (6 becomes 7)
        // before going through o_2.r.
        PlanContent(
            plan, skillRecords, onBack, onStartPractice, contentPadding, composer,
            androidx.compose.runtime.o_2.r(changed or 1)
        )
    }
}
