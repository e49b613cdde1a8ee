package com.raltero.app.billing

/**
 * 加载我的优惠券
 */
suspend fun SubscriptionManager.loadMyCoupons(): Result<List<MyCouponItem>> {
    syncUserId()
    return getApiClient().get("/api/billing/my-coupons", true).mapCatching { data ->
        val rawList = data["coupons"]
        // A missing or non-list field yields an empty list, which still replaces the flow's value.
        val coupons = if (rawList is List<*>) {
            rawList.mapNotNull { item -> parseClaimedCoupon(item) }
        } else emptyList()
        plansFlow.value = coupons
        coupons
    }
}
