package com.raltero.app.billing

import com.raltero.app.engine.OrganizationManager
import java.net.URLEncoder
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * 分享结果
 */
data class ShareResult(
    val shareCode: String,
    val shareUrl: String,
    val promotionId: String,
    val promotionTitle: String,
    val promotionDesc: String,
)

/**
 * 计费管理器
 * 对接后端计价系统的 API 调用
 */
object SubscriptionManager {

    private val configRef = AtomicReference<BillingPublicConfig?>(null)

    private var featuresFlow = MutableStateFlow<List<CouponItem>>(emptyList())
    val coupons: StateFlow<List<CouponItem>> = featuresFlow

    private var notificationsFlow = MutableStateFlow<List<AsrGiftCampaign>>(emptyList())
    val asrGifts: StateFlow<List<AsrGiftCampaign>> = notificationsFlow

    // ════════════════════════════════════════════════
    // 计费 API（后端计价接入）
    // ════════════════════════════════════════════════

    /**
     * 获取计价公开配置（不需要登录）
     */
    suspend fun loadConfig(): Result<BillingPublicConfig> = withContext(Dispatchers.IO) {
        syncUserId()
        apiClient.get<Map<String, Any?>>(
            "/api/billing/public-config",
            requireAuth = false,
        ).mapCatching { data ->
            val config = parsePricingConfig(data)
            // The cached config changes only after a successful parse, so a failed call keeps the
            // previous value.
            configRef.set(config)
            config
        }
    }

    /**
     * 获取可用优惠券列表
     */
    suspend fun loadCoupons(): Result<List<CouponItem>> = withContext(Dispatchers.IO) {
        syncUserId()
        apiClient.get<Map<String, Any?>>(
            "/api/billing/coupons",
            requireAuth = false,
        ).mapCatching { data ->
            val list = (data["coupons"] as? List<*>)
                ?.mapNotNull { parseCoupon(it) }
                ?: emptyList()
            // A response without a "coupons" list clears the flow to an empty list. Entries that
            // parseCoupon rejects are dropped.
            featuresFlow.value = list
            list
        }
    }

    /**
     * 获取分享促销链接
     * POST /api/billing/promotions/share
     */
    suspend fun createPromotionShare(promotionId: String): Result<ShareResult> = withContext(Dispatchers.IO) {
        syncUserId()
        val body = mapOf("promotionId" to promotionId)
        apiClient.post<Map<String, Any?>>(
            "/api/billing/promotions/share",
            body = body,
            requireAuth = true,
        ).mapCatching { data ->
            val promo = data["promotion"] as? Map<String, Any?>
            // Missing string fields become "", and a missing promotion id falls back to the
            // requested one.
            ShareResult(
                shareCode = data["shareCode"] as? String ?: "",
                shareUrl = data["shareUrl"] as? String ?: "",
                promotionId = promo?.get("id") as? String ?: promotionId,
                promotionTitle = promo?.get("title") as? String ?: "",
                promotionDesc = promo?.get("description") as? String ?: "",
            )
        }
    }

    /**
     * 按月返回计费汇总
     * GET /api/billing/usage?orgId=...&month=...
     */
    suspend fun getUsageBill(month: String): Result<BillData> = withContext(Dispatchers.IO) {
        syncUserId()
        val orgId = OrganizationManager.getCurrentOrgId()
        val params = buildString {
            if (orgId.isNotEmpty()) {
                append("orgId=")
                append(URLEncoder.encode(orgId, "UTF-8"))
            }
            if (month.isNotEmpty()) {
                // The "&" goes in only when orgId was written first, so a month-only query reads
                // "month=..." with no leading separator.
                if (isNotEmpty()) append("&")
                append("month=")
                append(URLEncoder.encode(month, "UTF-8"))
            }
        }
        // With no parameters the bare path is used, without a trailing "?". Example: orgId "a b"
        // and an empty month give "/api/billing/usage?orgId=a+b".
        val url = "/api/billing/usage${if (params.isNotEmpty()) "?$params" else ""}"
        apiClient.get<Map<String, Any?>>(url, requireAuth = true).mapCatching { data ->
            parseBillingSummary(data)
        }
    }

    /**
     * 加载 ASR 免单活动列表
     * GET /api/billing/asr-gift/campaigns
     */
    suspend fun loadAsrGifts(): Result<List<AsrGiftCampaign>> = withContext(Dispatchers.IO) {
        syncUserId()
        apiClient.get<Map<String, Any?>>(
            "/api/billing/asr-gift/campaigns",
            requireAuth = false,
        ).mapCatching { data ->
            val list = (data["campaigns"] as? List<*>)
                ?.mapNotNull { parseAsrGift(it) }
                ?: emptyList()
            // A response without a "campaigns" list sets the flow to an empty list and clears
            // earlier campaigns. Entries that parseAsrGift rejects are dropped.
            notificationsFlow.value = list
            list
        }
    }
}
