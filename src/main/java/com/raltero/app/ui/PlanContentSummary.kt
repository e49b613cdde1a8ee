/*
 * Item content that shows a SectionCard built by PlanSectionContent from plan, dimLabels and
 * exercises, passing the exercise count along.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.raltero.app.data.TrainingPlan

internal class PlanContentSummary(
    private val exercises: List<Map<String, String>>,
    private val plan: TrainingPlan,
    private val dimLabels: Map<String, String>,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // 0x51 is 81; changed=16 masks to 16, so a skipping composer returns, while changed=17
        // masks to 17 and the card is drawn.
        if ((changed and 0x51) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        SectionCard(
            "\u8bad\u7ec3\u8ba1\u5212", PlanSectionContent(plan, dimLabels, exercises),
            null, exercises.size, null, composer, 6, 20
        )
    }
}
