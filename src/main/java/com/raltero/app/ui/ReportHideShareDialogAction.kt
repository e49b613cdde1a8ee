/*
 * Hides the share-to-organization dialog by setting its shown state to false when invoked.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class ReportHideShareDialogAction(private val showShareToOrgDialog: MutableState<Boolean>) : () -> Unit {
    override operator fun invoke() {
        showShareToOrgDialog.value = false
    }
}
