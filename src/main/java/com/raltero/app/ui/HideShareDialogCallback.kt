/*
 * Closes the share-to-organization dialog by setting its visibility state to false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class HideShareDialogCallback(private val showShareToOrgDialog: MutableState<Boolean>) : () -> Unit {
    override operator fun invoke() {
        showShareToOrgDialog.value = false
    }
}
