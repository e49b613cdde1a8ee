/*
 * Keeps one StatChip call's label, value, font size, line limit, overflow and flag words for
 * replay.
 */
package com.raltero.app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-invokes StatChip with the captured arguments on recomposition
internal class StatChipRestart(private val `$label`: String, private val `$value`: String, private val `$valueFontSize`: Long, private val `$maxLines`: Int, private val `$overflow`: Int, private val `$$changed`: Int, private val `$$default`: Int) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is ORed into the saved flags so the replay counts as forced; the changed parameter
        // given to invoke goes unused.
        StatChip(`$label`, `$value`, `$valueFontSize`, `$maxLines`, `$overflow`, composer, updateChangedFlags(`$$changed` or 1), `$$default`)
    }
}
