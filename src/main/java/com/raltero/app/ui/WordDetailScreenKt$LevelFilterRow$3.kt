/*
 * Captures the arguments of a levelFilterRow call so Compose can repeat that call with identical
 * inputs when its scope is invalidated.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs levelFilterRow when its restart scope is recomposed.
private class LevelFilterRowRecompose(
    private val availableLevels: List<String>,
    private val selectedLevel: String,
    private val labels: Map<String, String>,
    private val onSelect: (String) -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Only the stored changed value matters here: bit 0 is set to force recomposition, and the
        // incoming flags are ignored.
        levelFilterRow(availableLevels, selectedLevel, labels, onSelect, composer, updateChangedFlags(changed or 1))
    }
}
