/*
 * Closes a dropdown by setting the shared expanded state to false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class ParamDropdownDismiss(
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        expanded.value = false
    }
}
