package com.raltero.app.billing

import com.raltero.app.engine.OrganizationManager
import java.net.URLEncoder

/**
 * 加载我的订阅信息（需认证）
 */
suspend fun SubscriptionManager.loadMySubscription(): Result<MySubscription> {
    syncUserId()
    val orgId = OrganizationManager.getCurrentOrgId()
    // Encoded so characters like & or = in the id cannot break the query string.
    val encoded = URLEncoder.encode(orgId, "UTF-8")
    return getApiClient().get("/api/billing/my-subscription?orgId=$encoded", true).mapCatching { data ->
        val sub = parseSubscription(data as Map<*, *>)
        subscriptionRef.set(sub)
        subscriptionFlow.value = sub
        sub
    }
}
