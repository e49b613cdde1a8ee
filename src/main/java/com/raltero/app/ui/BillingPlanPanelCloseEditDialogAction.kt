/*
 * Hides the edit dialog by clearing its visibility flag and leaves editingPlan as it was.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class BillingPlanPanelCloseEditDialogAction(
    private val showEditDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showEditDialog.value = false
    }
}
