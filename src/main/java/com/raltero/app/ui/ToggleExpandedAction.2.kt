package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * Reads then writes expanded, so two calls in a row restore the starting value.
 */
class ToggleExpandedAction(private val expanded: MutableState<Boolean>) : () -> Unit {
    override operator fun invoke() {
        expanded.value = !expanded.value
    }
}
