/*
 * Composable content that passes the dismiss callback unchanged to j_2.y along with the shared
 * BillingPlanPanelSingletons.billingPlanLambda11.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer

class PlanEditDialogLambda3(
    private val onDismiss: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        androidx.compose.material3.j_2.y(
            onDismiss,
            null, false, null, null, null, null, null, null,
            BillingPlanPanelSingletons.billingPlanLambda11,
            composer, 805306368, 510,
        )
    }
}
