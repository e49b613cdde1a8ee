/*
 * Sets the shared showCreateOrgDialog flag to true. It never clears the flag, so repeated calls
 * change nothing.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class OrganizationScreenShowCreateOrgLambda(private val showCreateOrgDialog: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showCreateOrgDialog.value = true
    }
}
