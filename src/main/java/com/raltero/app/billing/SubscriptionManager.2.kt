package com.raltero.app.billing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SubscriptionManager {

    suspend fun confirmOrder(orderId: String, payMethod: String, transactionId: String): Result<Boolean> =
        withContext(Dispatchers.IO) {
            syncUserId()
            val r = getApiClient().post("/api/billing/confirm-order", mapOf(
                "orderId" to orderId, "payMethod" to payMethod, "transactionId" to transactionId
            ), auth = true)
            // mapCatching turns a ClassCastException from a non-map payload into a failed Result
            // instead of throwing from the coroutine.
            r.mapCatching { data ->
                val map = data as Map<*, *>
                // A missing or non-Boolean "ok" counts as false, not as a failure.
                map["ok"] as? Boolean ?: false
            }
        }

    suspend fun consumeQuota(): Result<ConsumeResult> =
        recordUsage().map { ConsumeResult(ok = it.ok, needsPurchase = it.needsPurchase, remaining = it.remaining) }

    suspend fun checkLoginStatus(): Result<LoginCheckResult> = withContext(Dispatchers.IO) {
        syncUserId()
        val r = getApiClient().get("/api/billing/auth/check-login", auth = true)
        r.mapCatching { data ->
            val map = data as Map<*, *>
            // Missing fields mean no verification is needed.
            LoginCheckResult(
                needVerification = map["needVerification"] as? Boolean ?: false,
                reason = map["reason"] as? String ?: ""
            )
        }
    }

    suspend fun claimAsrGift(campaignId: String): Result<AsrGiftClaimResult> = withContext(Dispatchers.IO) {
        syncUserId()
        val r = getApiClient().post("/api/billing/asr-gift/claim", mapOf("campaignId" to campaignId), auth = true)
        r.mapCatching { data ->
            val map = data as Map<*, *>
            // minutesGranted is read as any Number and truncated, so 30.9 becomes 30. A missing
            // value becomes 0.
            AsrGiftClaimResult(
                claimId = map["claimId"] as? String ?: "",
                minutesGranted = (map["minutesGranted"] as? Number)?.toInt() ?: 0,
                periodEnd = map["periodEnd"] as? String ?: "",
                ok = map["ok"] as? Boolean ?: false
            )
        }
    }

    suspend fun claimCoupon(couponId: String): Result<ClaimCouponResult> = withContext(Dispatchers.IO) {
        syncUserId()
        val r = getApiClient().post("/api/billing/coupons/claim", mapOf("couponId" to couponId), auth = true)
        r.mapCatching { data ->
            val map = data as Map<*, *>
            ClaimCouponResult(
                claimCode = map["claimCode"] as? String ?: "",
                couponName = map["couponName"] as? String ?: ""
            )
        }
    }
}
