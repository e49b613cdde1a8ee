/*
 * Opens the edit dialog in create mode: clearing editingPlan before raising showEditDialog leaves
 * the dialog no plan to prefill.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class BillingPlanPanelClearEditingAction(
    private val editingPlan: MutableState<BillingPlan?>,
    private val showEditDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        editingPlan.value = null
        showEditDialog.value = true
    }
}
