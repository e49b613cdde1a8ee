/*
 * A click callback that writes its fixed billing cycle into the shared selected-cycle state.
 */
package com.raltero.app.ui

import com.raltero.app.billing.SubscriptionManager

private class SelectCycleAction (
    private val cycle: SubscriptionManager.BillingCycle,
    private val selectedCycle: androidx.compose.runtime.MutableState<SubscriptionManager.BillingCycle>,
) : () -> Unit {
    override fun invoke() {
        selectedCycle.value = cycle
    }
}
