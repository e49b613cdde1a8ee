/*
 * When invoked, it sets the users dialog flag to false so the dialog closes.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class ShowUsersDialogDismiss(
    private val showUsersDialog: MutableState<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        showUsersDialog.value = false
    }
}
