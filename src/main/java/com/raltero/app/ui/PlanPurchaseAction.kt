/*
 * A zero-argument callback that, on invoke, passes the plan's id to onPurchase and returns Unit.
 */
package com.raltero.app.ui

import com.raltero.app.billing.BillingPlan
import kotlin.jvm.internal.Lambda

internal class PlanPurchaseAction(private val onPurchase: (String) -> Unit, private val plan: BillingPlan) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        purchase()
        return Unit
    }

    fun purchase() {
        onPurchase(plan.id)
    }
}
