/*
 * Click handler that closes the menu by writing false to the shared showMenu state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class ShowMenuFalse(
    private val showMenu: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showMenu.value = false
    }
}
