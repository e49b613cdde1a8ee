/*
 * Opens a dropdown by setting the shared expanded state to true.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class ParamDropdownExpand(
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        expanded.value = true
    }
}
