/*
 * Holds AiAnalysisCard's arguments so the composer can rerun it on recomposition.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.raltero.app.data.OrgAiAnalysis
import kotlin.jvm.internal.Lambda

// Restarts AiAnalysisCard when its recompose scope is invalidated.
internal class AiAnalysisCardReplay(
    private val analysis: OrgAiAnalysis,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Reuses the stored changed flags with the low bit set; the flags passed in are ignored.
     */
    override fun invoke(composer: Composer, flags: Int) {
        AiAnalysisCard(analysis, composer, updateChangedFlags(changed or 1))
    }
}
