/*
 * Callback that shows the share-to-org dialog by setting showShareToOrgDialog to true.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class ShowShareToOrgDialogAction(
    private val showShareToOrgDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showShareToOrgDialog.value = true
    }
}
