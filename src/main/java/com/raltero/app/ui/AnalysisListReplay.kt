/*
 * Holds the title, icon, color, items and changed flags that AnalysisList was called with, so the
 * composer can rerun it with the same arguments on recomposition.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.jvm.internal.Lambda

// Restarts AnalysisList when its recompose scope is invalidated.
internal class AnalysisListReplay(
    private val title: String,
    private val icon: ImageVector,
    private val iconColor: Color,
    private val items: List<String>,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Sets the low bit of the stored flags; the flags argument is ignored.
     */
    override fun invoke(composer: Composer, flags: Int) {
        AnalysisList(title, icon, iconColor, items, composer, updateChangedFlags(changed or 1))
    }
}
