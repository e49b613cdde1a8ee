package com.raltero.app.billing

import com.raltero.app.engine.OrganizationManager

private suspend fun subscribeBody(
    planId: String,
    cycle: SubscriptionManager.BillingCycle
): Result<SubscriptionManager.SubscribeResult> {
    // Sync the user id before the authenticated call.
    SubscriptionManager.syncUserId()
    val orgId = OrganizationManager.getCurrentOrgId()
    val body = mapOf(
        "planId" to planId,
        "cycle" to cycle.key,
        "orgId" to orgId
    )
    // mapCatching turns a parsePaymentResult exception into a failed Result.
    return SubscriptionManager.apiClient.post("/api/billing/subscribe", body, auth = true).mapCatching { resp ->
        SubscriptionManager.parsePaymentResult(resp)
    }
}
