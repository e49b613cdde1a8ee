/*
 * Composable wrapper that passes its captured card, unlock flag, practice count and callback
 * straight to ScriptCardItem.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.data.ScriptCard

internal class ScriptCardItemLambda3(private val card: ScriptCard, private val unlocked: Boolean, private val practiceCount: Int, private val onUsed: () -> Unit) {
    @Composable
    operator fun invoke() {
        com.raltero.app.ui.ScriptCardItem(card, unlocked, practiceCount, onUsed)
    }
}
