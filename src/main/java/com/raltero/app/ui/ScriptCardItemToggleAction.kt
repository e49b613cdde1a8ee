/*
 * Click handler that flips a card's shared expanded state and does nothing while the card is
 * locked.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class ScriptCardItemToggleAction(
    private val unlocked: Boolean,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (!unlocked) return
        expanded.value = !expanded.value
    }
}
