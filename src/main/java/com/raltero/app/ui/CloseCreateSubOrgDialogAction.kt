/*
 * Hides the sub-organization creation dialog by writing false to its shared visibility state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class CloseCreateSubOrgDialogAction(
    private val showCreateSubOrgDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showCreateSubOrgDialog.value = false
    }
}
