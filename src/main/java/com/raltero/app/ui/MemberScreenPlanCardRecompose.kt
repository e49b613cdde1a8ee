/*
 * Public plan card that always passes planIsPopular = true, so every card it draws shows the
 * recommended badge.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.billing.BillingPlan

@Composable
fun PlanCard(
    plan: BillingPlan,
    isCurrent: Boolean,
    onSelect: () -> Unit,
) = MemberScreenPlanCardContent(plan, isCurrent, onSelect, planIsPopular = true)
