/*
 * Flips whether the guide path is shown; each call inverts the current value.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class ToggleGuidePath(
    private val showGuidePath: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showGuidePath.value = !showGuidePath.value
    }
}
