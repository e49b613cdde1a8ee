/*
 * Handler that closes the more menu by setting showMoreMenu to false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class SessionScreen29_1_1_1_1_3_4_1(
    val showMoreMenu: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showMoreMenu.value = false
    }
}
