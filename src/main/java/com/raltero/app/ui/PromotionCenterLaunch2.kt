/*
 * Suspends on SubscriptionManager.loadPromotions; loadPromotionCenter launches this in its own
 * coroutine.
 */
package com.raltero.app.ui

import com.raltero.app.billing.SubscriptionManager

internal suspend fun launchLoadPromotions() {
    SubscriptionManager.loadPromotions()
}
