/*
 * Handles a click on one dropdown item: reports its key through onChange, then closes the menu by
 * clearing expanded.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class ParamDropdownItemClick(
    private val onChange: (String) -> Unit,
    private val key: String,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        onChange(key)
        expanded.value = false
    }
}
