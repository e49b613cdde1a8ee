/*
 * Replaces the whole plan list held in Compose state, so readers recompose.
 */
package com.raltero.app.ui

import com.raltero.app.billing.BillingPlan

fun applyPlans(plans: androidx.compose.runtime.MutableState<List<BillingPlan>>, list: List<BillingPlan>) {
    plans.value = list
}
