/*
 * Renders one lazy-list item that holds the level filter row. It reads the available levels and
 * the selected level from Compose State while composing, and it hands a level the user picks to
 * the view model through LevelSelectedLambda.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.WordViewModel

internal class LevelFilterItemLambda(private val levelLabels: Map<String, String>, private val availableLevels: State<List<String>>, private val selectedLevel: State<String>, private val viewModel: WordViewModel) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16) {
            // This cast only runs inside the skip check. For example, changed = 16 masks to 16 and
            // reaches it, while changed = 17 masks to 17 and goes straight to full composition.
            val impl = composer as ComposerImpl
            if (impl.G()) {
                impl.W()
                return
            }
        }
        // Both State values are read inside the item body, so a change to either one re-runs this
        // item. A new LevelSelectedLambda is created on each run.
        levelFilterRow(availableLevels.value, selectedLevel.value, levelLabels, LevelSelectedLambda(viewModel), composer, 392)
    }
}
