package com.raltero.app.billing

/**
 * 加载促销信息（无需认证）
 */
suspend fun SubscriptionManager.loadPromotions(): Result<List<PromotionItem>> {
    syncUserId()
    return getApiClient().get("/api/billing/promotions", false).mapCatching { data ->
        val rawList = data["promotions"]
        // A non-list payload yields an empty list; unparseable items are skipped, not fatal.
        val promotions = if (rawList is List<*>) {
            rawList.mapNotNull { item -> parsePromotion(item) }
        } else emptyList()
        resourcePacksFlow.value = promotions
        promotions
    }
}
