package com.raltero.app.billing

/**
 * 加载通知列表（需认证）
 */
suspend fun SubscriptionManager.loadNotifications(): Result<List<NotificationItem>> {
    syncUserId()
    return getApiClient().get("/api/billing/notifications", true).mapCatching { data ->
        val rawList = data["notifications"]
        val notifications = if (rawList is List<*>) {
            // Items the parser rejects are dropped; a missing list still overwrites the flow with
            // empty.
            rawList.mapNotNull { item -> parseNotification(item) }
        } else emptyList()
        promotionsFlow.value = notifications
        notifications
    }
}
