/*
 * Suspends on SubscriptionManager.loadNotifications; loadPromotionCenter launches this in its own
 * coroutine.
 */
package com.raltero.app.ui

import com.raltero.app.billing.SubscriptionManager

internal suspend fun launchLoadNotifications() {
    SubscriptionManager.loadNotifications()
}
