/*
 * Callback that hides the organization upgrade dialog by setting its flag to false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class OrganizationScreen37_1(
    private val showOrgUpgradeDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showOrgUpgradeDialog.value = false
    }
}
