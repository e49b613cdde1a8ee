/*
 * Sets the shared showApprovalDialog flag to true. It never clears the flag, so repeated calls
 * leave it true.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class OrganizationScreenShowApprovalLambda(private val showApprovalDialog: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showApprovalDialog.value = true
    }
}
