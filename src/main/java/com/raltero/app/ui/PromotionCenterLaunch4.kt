/*
 * Suspends on SubscriptionManager.loadAsrGifts; its Job is the one loadPromotionCenter returns.
 */
package com.raltero.app.ui

import com.raltero.app.billing.SubscriptionManager

internal suspend fun launchLoadAsrGifts() {
    SubscriptionManager.loadAsrGifts()
}
