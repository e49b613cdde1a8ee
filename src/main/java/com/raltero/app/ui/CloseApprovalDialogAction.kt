/*
 * Hides the approval dialog by setting its shared visibility state to false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class CloseApprovalDialogAction(
    private val showApprovalDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showApprovalDialog.value = false
    }
}
