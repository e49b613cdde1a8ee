/*
 * Click handler that opens the menu by writing true to the shared showMenu state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class ShowMenuTrue(
    private val showMenu: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showMenu.value = true
    }
}
