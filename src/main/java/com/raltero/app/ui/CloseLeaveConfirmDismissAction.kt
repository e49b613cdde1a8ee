/*
 * Sets the leave confirmation visibility state to false, with the same effect as
 * CloseLeaveConfirmAction.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class CloseLeaveConfirmDismissAction(
    private val showLeaveConfirm: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showLeaveConfirm.value = false
    }
}
