/*
 * Flips the expanded flag, so everything reading that state recomposes with the new value.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class HelpCardToggleLambda(
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expanded.value = !expanded.value
    }
}
