/*
 * Hides the leave confirmation by writing false to its shared visibility state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class CloseLeaveConfirmAction(
    private val showLeaveConfirm: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showLeaveConfirm.value = false
    }
}
