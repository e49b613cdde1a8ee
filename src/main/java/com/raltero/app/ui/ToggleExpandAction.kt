/*
 * Closes the menu, then flips the expanded state, so expanding or collapsing also dismisses the
 * menu.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class ToggleExpandAction(
    private val showMenu: MutableState<Boolean>,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showMenu.value = false
        expanded.value = !expanded.value
    }
}
