/*
 * Callable that hides the create-organization dialog by setting its shared visibility flag to
 * false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class ClearCreateOrgDialog(
    private val showCreateOrgDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showCreateOrgDialog.value = false
    }
}
