/*
 * Captures a WordReadModeChip call's arguments and change flags so Compose can run it again when
 * its scope restarts. The flags are passed with bit 0 set, after the composer.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.raltero.app.viewmodel.WordReadMode

// Re-invokes WordReadModeChip when its scope is recomposed.
internal class WordReadModeChipLambda2(
    private val label: String,
    private val mode: WordReadMode,
    private val selected: WordReadMode,
    private val onSelect: () -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        WordReadModeChip(label, mode, selected, onSelect, composer, updateChangedFlags(changed or 1))
    }
}
