package com.raltero.app.billing

private suspend fun subscribeWithCouponBody(
    planId: String,
    cycle: SubscriptionManager.BillingCycle,
    claimCode: String?
): Result<SubscriptionManager.SubscribeResult> {
    SubscriptionManager.syncUserId()
    val body = mutableMapOf<String, Any?>("planId" to planId, "cycle" to cycle.key)
    // When claimCode is null, the key is left out of the body.
    if (claimCode != null) body["claimCode"] = claimCode
    // Missing or mistyped fields fall back to "", false or 0 rather than failing. Numbers are
    // truncated to Int, so 12.9 becomes 12.
    return SubscriptionManager.apiClient.post("/api/billing/subscribe", body, auth = true).mapCatching { resp ->
        SubscriptionManager.SubscribeResult(
            paymentUrl = resp["paymentUrl"] as? String ?: "",
            needPayment = resp["needPayment"] as? Boolean ?: false,
            subscriptionId = resp["subscriptionId"] as? String ?: "",
            orderId = resp["orderId"] as? String ?: "",
            totalPriceCents = (resp["totalPriceCents"] as? Number)?.toInt() ?: 0,
            discountCents = (resp["discountCents"] as? Number)?.toInt() ?: 0,
            payAmountCents = (resp["payAmountCents"] as? Number)?.toInt() ?: 0,
            expiresAt = resp["expiresAt"] as? String ?: ""
        )
    }
}
