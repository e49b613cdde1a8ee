/*
 * Hides the invite code dialog by writing false to its shared visibility state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class CloseInviteCodeDialogAction(
    private val showInviteCodeDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showInviteCodeDialog.value = false
    }
}
