/*
 * Click handler that opens the more menu by setting showMoreMenu to true.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class SessionScreen29_1_1_1_1_3_3_1(
    val showMoreMenu: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showMoreMenu.value = true
    }
}
