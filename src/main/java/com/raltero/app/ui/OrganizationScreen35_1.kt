/*
 * Callback that hides the add-member dialog by setting its shared flag to false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class OrganizationScreen35_1(
    private val showAddMemberDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showAddMemberDialog.value = false
    }
}
