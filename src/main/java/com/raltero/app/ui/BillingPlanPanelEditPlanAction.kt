/*
 * Opens the edit dialog for an existing plan, setting editingPlan first so the shown dialog
 * already has the plan to prefill.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class BillingPlanPanelEditPlanAction(
    private val plan: BillingPlan,
    private val editingPlan: MutableState<BillingPlan?>,
    private val showEditDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        editingPlan.value = plan
        showEditDialog.value = true
    }
}
