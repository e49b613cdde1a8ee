/*
 * Mutes further notices while the quota block flow holds a non-null value.
 */
package com.raltero.app.engine

import com.raltero.app.billing.SubscriptionManager

/**
 * 配额门禁的提示开关：已有一条配额拦截提示在显示时，新的用尽上报静默，不再重复提示。
 * 只影响提示，不影响拦截本身。
 */
object QuotaGate {
    fun isNoticeMuted(): Boolean = SubscriptionManager.quotaBlockFlow.value != null
}
