package com.raltero.app.billing

import android.util.Log

import com.google.gson.Gson

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

import com.raltero.app.ApiEndpoints
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.backend.ApiClient
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter

/**
 * 订阅管理器 — AI 用量统计 + 套餐管理 + 功能配置拉取
 */
object SubscriptionManager {

    private val gson = Gson().also {
        System.currentTimeMillis()
    }

    /**
     * This client is created on first use and is separate from the backend's apiClient. syncUserId
     * copies the session into it.
     */
    val api: ApiClient by lazy { ApiClient() }

    // ── State ──
    private val subscription = MutableStateFlow<MySubscription?>(null)
    val subscriptionState = subscription.asStateFlow()

    private val blocked = MutableStateFlow<QuotaBlock?>(null)
    val blockedState = blocked.asStateFlow()

    private val asrGifts = MutableStateFlow<List<AsrGiftCampaign>>(emptyList())
    val asrGiftsState = asrGifts.asStateFlow()

    private val coupons = MutableStateFlow<List<CouponItem>>(emptyList())
    val couponsState = coupons.asStateFlow()

    private val myCoupons = MutableStateFlow<List<MyCouponItem>>(emptyList())
    val myCouponsState = myCoupons.asStateFlow()

    private val notifications = MutableStateFlow<List<NotificationItem>>(emptyList())
    val notificationsState = notifications.asStateFlow()

    private val promotions = MutableStateFlow<List<PromotionItem>>(emptyList())
    val promotionsState = promotions.asStateFlow()

    /**
     * AtomicReference lets getCurrentSubscription and getQuotaRemaining read from any thread
     * without suspending.
     */
    private val _configCache = AtomicReference<BillingPublicConfig?>(null)
    private val _subscriptionCache = AtomicReference<MySubscription?>(null)

    /** 同步获取当前订阅信息（无阻塞，直接读缓存） */
    fun getCurrentSubscription(): MySubscription? = _subscriptionCache.get()

    /** 获取某类配额剩余量，负值视为无限（返回 1000000）。无订阅或类型为空时返回 0。 */
    fun getQuotaRemaining(quotaType: String?): Int {
        if (quotaType == null) return 0
        val sub = _subscriptionCache.get() ?: return 0
        val remaining = sub.quotaRemaining[quotaType] ?: 0
        // A negative remaining count means unlimited and becomes 1_000_000, so a check like
        // `remaining >= needed` passes. A type missing from the map counts as 0.
        return if (remaining < 0) 1_000_000 else remaining
    }

    /** 上报配额拦截 */
    fun reportQuotaBlocked(quotaType: String, featureId: String) {
        // An unknown quota type is shown by its raw key.
        val label = when (quotaType) {
            "tts_minutes" -> "TTS 时长"
            "asr_minutes" -> "ASR 时长"
            "image_count" -> "图像理解"
            "text_tokens" -> "文本AI"
            else -> quotaType
        }
        // Each call replaces the previous block, so observers see only the latest one.
        blocked.value = QuotaBlock(
            quotaType,
            featureId,
            label
        )
        Log.i("SubscriptionManager", "QuotaGate: blocked quotaType=$quotaType featureId=$featureId label=$label")
    }

    /** 拉取最新计费配置 */
    suspend fun loadConfig(): Result<BillingPublicConfig> = withContext(Dispatchers.IO) {
        try {
            val resp = api.getBillingConfig()
            if (resp.code != 200) return@withContext Result.failure(Exception(resp.message ?: "拉取配置失败"))
            // Only a JSON object is accepted here. Any other shape fails with the format error.
            @Suppress("UNCHECKED_CAST")
            val data = resp.data as? Map<String, Any?> ?: return@withContext Result.failure(Exception("数据格式错误"))
            val config = parseConfig(data)
            // The cache is replaced only after a successful parse. A failed request keeps the
            // previous config.
            _configCache.set(config)
            Result.success(config)
        } catch (e: Exception) {
            Log.e("SubscriptionManager", "loadConfig failed", e)
            Result.failure(e)
        }
    }

    /** 刷新配置 */
    suspend fun refresh() = withContext(Dispatchers.IO) {
        // refresh only works with CtyunBackendAdapter. The fetched map is returned and is not
        // cached here.
        val adapter = BackendFactory.backend as? CtyunBackendAdapter ?: return@withContext Result.failure(Exception("非天翼云适配器"))
        val configMap = adapter.getConfigByUser().getOrElse { return@withContext Result.failure(it) }
        Result.success(configMap)
    }

    /** 拉取我的订阅状态 */
    suspend fun loadMySubscription(): Result<MySubscription> = withContext(Dispatchers.IO) {
        val adapter = BackendFactory.backend as? CtyunBackendAdapter
            ?: return@withContext Result.failure(Exception("非天翼云适配器"))
        // The atomic cache serves synchronous reads and the flow serves observers, so both are set
        // together. On failure neither changes.
        adapter.getMySubscription().onSuccess {
            _subscriptionCache.set(it)
            subscription.value = it
        }
    }

    /** 记录AI调用用量 */
    suspend fun recordUsage(
        amount: Int,
        featureId: String,
        unit: String
    ): Result<Boolean> = withContext(Dispatchers.IO) {
        // Without a CtyunBackendAdapter nothing is recorded, yet the call reports success(true),
        // so callers are never blocked on that path.
        val adapter = BackendFactory.backend as? CtyunBackendAdapter
            ?: return@withContext Result.success(true)
        return@withContext adapter.recordUsage(featureId, unit, amount)
    }

    /**
     * 同步 userId：api 的 userId 为空时，写入后端适配器（或 CloudService）提供的当前用户 ID，并记录日志。
     */
    fun syncUserId() {
        // The backend client's sessionId is preferred. CloudService.authToken is used when the
        // backend, its apiClient or the sessionId is null.
        val realUserId = BackendFactory.backend?.apiClient?.sessionId
            ?: CloudService.authToken
        // This only fills an empty sessionId and never overwrites one that is already set.
        if (api.sessionId.isEmpty() && realUserId.isNotEmpty()) {
            api.sessionId = realUserId
        }
        // Only token lengths are logged, never the tokens themselves.
        Log.i("SubscriptionManager", "syncUserId: apiUid=${api.sessionId}, apiTokenLen=${api.accessToken.length}, factoryUid=$realUserId, factoryTokenLen=${(BackendFactory.backend as? CtyunBackendAdapter)?.apiClient?.accessToken?.length ?: 0}")
    }

    /** 订阅套餐 */
    suspend fun subscribe(planId: String, billingCycle: BillingCycle): Result<PaymentResult> = withContext(Dispatchers.IO) {
        try {
            val resp = api.subscribe(planId, billingCycle.key)
            if (resp.code != 200) return@withContext Result.failure(Exception(resp.message ?: "操作失败"))
            @Suppress("UNCHECKED_CAST")
            val data = resp.data as? Map<String, Any?> ?: return@withContext Result.failure(Exception("数据格式错误"))
            val result = parsePaymentResult(data)
            if (result.needPayment) {
                Result.success(result)
            } else {
                // No payment is needed, so the plan is already active and the caches are refreshed
                // here. The reload's own result is ignored: subscribe still succeeds if the reload
                // fails.
                loadMySubscription()
                Result.success(result)
            }
        } catch (e: Exception) {
            Log.e("SubscriptionManager", "subscribe failed", e)
            Result.failure(e)
        }
    }

    /** 更新登录时间 */
    suspend fun updateLoginTime(userId: String): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            api.updateLoginTime(userId)
            Result.success(Unit)
        } catch (e: Exception) { Result.failure(e) }
    }

    /** 标记登出 */
    suspend fun markLogout(): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            api.logout()
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("SubscriptionManager", "markLogout failed", e)
            Result.failure(e)
        }
    }

    // ── ASR优惠活动 ──

    /** 拉取ASR优惠活动列表 */
    suspend fun loadAsrGifts(): Result<List<AsrGiftCampaign>> = withContext(Dispatchers.IO) {
        try {
            val resp = api.getAsrGifts()
            if (resp.code != 200) return@withContext Result.failure(Exception(resp.message ?: "拉取优惠活动失败"))
            @Suppress("UNCHECKED_CAST")
            val list = (resp.data?.get("list") as? List<Map<String, Any?>>) ?: emptyList()
            // Entries without a string id are dropped.
            val gifts = list.mapNotNull { parseAsrGift(it) }
            asrGifts.value = gifts
            Result.success(gifts)
        } catch (e: Exception) { Result.failure(e) }
    }

    /** 领取ASR优惠 */
    suspend fun claimAsrGift(campaignId: String): Result<AsrGiftClaimResult> = withContext(Dispatchers.IO) {
        try {
            val resp = api.claimAsrGift(campaignId)
            val data = resp.data ?: return@withContext Result.failure(Exception(resp.message ?: "领取失败"))
            // Any non-null data returns Result.success, even when the code is not 200. Callers
            // must check ok and errorMsg. Result.failure comes only from null data or an
            // exception.
            Result.success(AsrGiftClaimResult(
                ok = resp.code == 200,
                errorMsg = data["errorMsg"] as? String ?: "",
                giftMinutes = (data["gift_minutes"] as? Number)?.toInt() ?: 0,
                remainingMinutes = (data["remaining_minutes"] as? Number)?.toInt() ?: 0
            ))
        } catch (e: Exception) { Result.failure(e) }
    }

    // ── 兑换码 ──

    /** 拉取兑换码列表 */
    suspend fun loadCoupons(): Result<List<CouponItem>> = withContext(Dispatchers.IO) {
        try {
            val resp = api.getCoupons()
            if (resp.code != 200) return@withContext Result.failure(Exception(resp.message ?: "拉取兑换码失败"))
            @Suppress("UNCHECKED_CAST")
            val list = (resp.data?.get("list") as? List<Map<String, Any?>>) ?: emptyList()
            // Entries without a string id are dropped.
            val items = list.mapNotNull { parseCoupon(it) }
            coupons.value = items
            Result.success(items)
        } catch (e: Exception) { Result.failure(e) }
    }

    /** 领取兑换码 */
    suspend fun claimCoupon(couponId: String): Result<CouponClaimResult> = withContext(Dispatchers.IO) {
        try {
            val resp = api.claimCoupon(couponId)
            val data = resp.data ?: return@withContext Result.failure(Exception(resp.message ?: "领取失败"))
            // Like the ASR gift claim, a non-200 response with data is still a success whose ok is
            // false.
            Result.success(CouponClaimResult(
                ok = resp.code == 200,
                errorMsg = data["errorMsg"] as? String ?: "",
                claimCode = data["claim_code"] as? String ?: "",
                expiresAt = data["expires_at"] as? String ?: "",
                applicableTo = data["applicable_to"] as? String ?: ""
            ))
        } catch (e: Exception) { Result.failure(e) }
    }

    /** 拉取我的券包（已领取的兑换券） */
    suspend fun loadMyCoupons(): Result<List<MyCouponItem>> = withContext(Dispatchers.IO) {
        try {
            val resp = api.getMyCoupons()
            if (resp.code != 200) return@withContext Result.failure(Exception(resp.message ?: "拉取券包失败"))
            @Suppress("UNCHECKED_CAST")
            val list = (resp.data?.get("list") as? List<Map<String, Any?>>) ?: emptyList()
            // Entries without claim_id are dropped.
            val items = list.mapNotNull { parseClaimedCoupon(it) }
            myCoupons.value = items
            Result.success(items)
        } catch (e: Exception) { Result.failure(e) }
    }

    // ── 消息通知 ──

    /** 拉取消息列表 */
    suspend fun loadNotifications(): Result<List<NotificationItem>> = withContext(Dispatchers.IO) {
        try {
            val resp = api.getNotifications()
            if (resp.code != 200) return@withContext Result.failure(Exception(resp.message ?: "拉取消息失败"))
            @Suppress("UNCHECKED_CAST")
            val list = (resp.data?.get("list") as? List<Map<String, Any?>>) ?: emptyList()
            // Entries without a string id are dropped.
            val items = list.mapNotNull { parseNotification(it) }
            notifications.value = items
            Result.success(items)
        } catch (e: Exception) { Result.failure(e) }
    }

    /** 标记消息已读 */
    suspend fun markNotificationRead(notificationId: String): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            api.markNotificationRead(notificationId)
            Result.success(Unit)
        } catch (e: Exception) { Result.failure(e) }
    }

    /** 标记全部消息已读 */
    suspend fun markAllNotificationsRead(): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            api.markAllNotificationsRead()
            Result.success(Unit)
        } catch (e: Exception) { Result.failure(e) }
    }

    // ── 活动促销 ──

    /** 拉取进行中的活动列表 */
    suspend fun loadPromotions(): Result<List<PromotionItem>> = withContext(Dispatchers.IO) {
        try {
            val resp = api.getPromotions()
            if (resp.code != 200) return@withContext Result.failure(Exception(resp.message ?: "拉取活动失败"))
            @Suppress("UNCHECKED_CAST")
            val list = (resp.data?.get("list") as? List<Map<String, Any?>>) ?: emptyList()
            // Entries without a string id are dropped.
            val items = list.mapNotNull { parsePromotion(it) }
            promotions.value = items
            Result.success(items)
        } catch (e: Exception) { Result.failure(e) }
    }

    /** 生成分享链接 */
    suspend fun createPromotionShare(promotionId: String): Result<String> = withContext(Dispatchers.IO) {
        try {
            val resp = api.createPromotionShare(promotionId)
            val data = resp.data ?: return@withContext Result.failure(Exception(resp.message ?: "生成分享链接失败"))
            // A missing share_url still succeeds, with an empty string.
            Result.success(data["share_url"] as? String ?: "")
        } catch (e: Exception) { Result.failure(e) }
    }

    // ── 使用账单 ──

    /** 拉取使用账单 */
    suspend fun getUsageBill(month: String): Result<BillData> = withContext(Dispatchers.IO) {
        try {
            val resp = api.getUsageBill(month)
            if (resp.code != 200) return@withContext Result.failure(Exception(resp.message ?: "拉取账单失败"))
            // The data must be present even on a 200 response.
            val data = resp.data ?: return@withContext Result.failure(Exception("数据格式错误"))
            Result.success(parseBillingSummary(data))
        } catch (e: Exception) { Result.failure(e) }
    }

    // ── 资源包购买 ──

    /** 购买资源包 */
    suspend fun purchaseResourcePack(packId: String): Result<ResourcePackPurchaseResult> = withContext(Dispatchers.IO) {
        try {
            val resp = api.purchaseResourcePack(packId)
            val data = resp.data ?: return@withContext Result.failure(Exception(resp.message ?: "购买失败"))
            // A non-200 response with data is a success with ok false. wxpayParams is passed
            // through untyped and falls back to the "wxpay" key.
            Result.success(ResourcePackPurchaseResult(
                ok = resp.code == 200,
                errorMsg = data["errorMsg"] as? String ?: "",
                orderId = data["order_id"] as? String ?: "",
                wxpayParams = data["wxpay_params"] ?: data["wxpay"],
                aliPayLink = data["alipay_link"] as? String ?: "",
                amount = (data["amount"] as? Number)?.toInt() ?: 0,
                packName = data["pack_name"] as? String ?: "",
                paymentPageUrl = data["paymentPageUrl"] as? String ?: "",
                needPayment = data["needPayment"] as? Boolean ?: false
            ))
        } catch (e: Exception) { Result.failure(e) }
    }

    // ── 管理后台：功能目录 ──

    /** 拉取功能目录 */
    suspend fun adminListFeatures(): Result<List<BillingFeature>> = withContext(Dispatchers.IO) {
        try {
            val resp = api.adminListFeatures()
            if (resp.code != 200) return@withContext Result.failure(Exception(resp.message ?: "拉取功能目录失败"))
            @Suppress("UNCHECKED_CAST")
            val list = (resp.data?.get("list") as? List<Map<String, Any?>>) ?: emptyList()
            Result.success(list.mapNotNull { m ->
                BillingFeature(
                    id = m["feature_id"] as? String ?: return@mapNotNull null,
                    name = m["feature_name"] as? String ?: m["feature_id"] as? String ?: "",
                    modelSource = m["model_source"] as? String ?: "none",
                    modelName = m["model_name"] as? String ?: "",
                    enabled = m["enabled"] as? Boolean ?: true,
                    configurableByOrg = m["configurable_by_org"] as? Boolean ?: false,
                    configurableByUser = m["configurable_by_user"] as? Boolean ?: false
                )
            })
        } catch (e: Exception) { Result.failure(e) }
    }

    // ── 管理后台：订阅规则 ──

    /** 拉取套餐列表（含所有状态） */
    suspend fun adminListPlans(): Result<List<Map<String, Any?>>> = withContext(Dispatchers.IO) {
        try {
            val resp = api.adminListPlans()
            if (resp.code != 200) return@withContext Result.failure(Exception(resp.message ?: "拉取套餐失败"))
            @Suppress("UNCHECKED_CAST")
            val list = (resp.data?.get("list") as? List<Map<String, Any?>>) ?: emptyList()
            Result.success(list)
        } catch (e: Exception) { Result.failure(e) }
    }

    /** 保存套餐（创建/更新） */
    suspend fun adminSavePlan(plan: Map<String, Any?>): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            val resp = api.adminSavePlan(plan)
            if (resp.code != 200) return@withContext Result.failure(Exception(resp.message ?: "保存套餐失败"))
            Result.success(Unit)
        } catch (e: Exception) { Result.failure(e) }
    }

    /** 删除套餐 */
    suspend fun adminDeletePlan(planId: String): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            val resp = api.adminDeletePlan(planId)
            if (resp.code != 200) return@withContext Result.failure(Exception(resp.message ?: "删除套餐失败"))
            Result.success(Unit)
        } catch (e: Exception) { Result.failure(e) }
    }

    // ── 管理后台：组织计费绑定 ──

    /** 管理组织计费绑定（绑定/解绑/查询） */
    suspend fun adminManageOrgBinding(action: String, orgId: String, choice: String): Result<Map<String, Any?>> = withContext(Dispatchers.IO) {
        try {
            val resp = api.adminManageOrgBinding(action, orgId, choice)
            if (resp.code != 200) return@withContext Result.failure(Exception(resp.message ?: "操作失败"))
            // Null data on success becomes an empty map.
            Result.success(resp.data ?: emptyMap())
        } catch (e: Exception) { Result.failure(e) }
    }

    // ── 数据解析 ──

    private fun parseSubscription(map: Map<String, Any?>): MySubscription {
        val subscribed = map["subscribed"] as? Boolean ?: false
        // An unsubscribed result carries empty quota maps, so every getQuotaRemaining lookup on it
        // returns 0.
        if (!subscribed) {
            return MySubscription(subscribed = false, planId = null, allFeatures = false, features = emptyList(), quotaRemaining = emptyMap(), quotaTotal = emptyMap(), expiresAt = 0L)
        }
        @Suppress("UNCHECKED_CAST")
        val plan = map["plan"] as? Map<String, Any> ?: emptyMap()
        @Suppress("UNCHECKED_CAST")
        val quota = map["quota"] as? Map<String, Any> ?: emptyMap()
        val features = (plan["features"] as? List<*>)?.filterIsInstance<String>() ?: emptyList()
        val quotaKeys = listOf("tts_minutes", "asr_minutes", "image_count", "text_tokens")
        // 未配置的配额类型与负值均视为无限（1000000）
        val remaining = quotaKeys.associateWith { key ->
            if (!quota.containsKey(key)) {
                1_000_000
            } else {
                val detail = quota[key] as? Map<*, *>
                // Each quota entry may be a map such as {"remaining": 30, "total": 60} or a bare
                // number such as 30. Both give 30, -1 gives 1_000_000, and a present key with a
                // non-number value gives 0.
                val value = (detail?.get("remaining") ?: quota[key]) as? Number
                val rem = value?.toInt() ?: 0
                if (rem < 0) 1_000_000 else rem
            }
        }
        val totalQuota = quotaKeys.associateWith { key ->
            if (!quota.containsKey(key)) return@associateWith 1_000_000
            val detail = quota[key] as? Map<*, *>
            // The total is read only from the nested map form. A bare-number entry gives a total
            // of 0, and a negative total becomes 1_000_000.
            val value = detail?.get("total") as? Number
            (value?.toInt() ?: 0).let { if (it < 0) 1_000_000 else it }
        }
        return MySubscription(
            subscribed = true,
            planId = plan["id"] as? String,
            allFeatures = plan["allFeatures"] as? Boolean ?: false,
            features = features,
            quotaRemaining = remaining,
            quotaTotal = totalQuota,
            expiresAt = (map["expiresAt"] as? Number)?.toLong() ?: 0L
        )
    }

    private fun parseConfig(map: Map<String, Any?>): BillingPublicConfig {
        val chargingUrl = map["paymentPageUrl"] as? String ?: ""
        val wechatPay = map["wechatPayEnabled"] as? Boolean ?: false
        val alipay = map["alipayEnabled"] as? Boolean ?: false
        val promo = map["promoBanner"] as? String ?: ""
        val freeTier = map["freeTierEnabled"] as? Boolean ?: true
        val rawFeatures = map["features"] as? List<*> ?: emptyList<Any?>()
        val features = rawFeatures.mapNotNull { item ->
            val f = item as? Map<*, *> ?: return@mapNotNull null
            // Both snake_case and camelCase keys are accepted. A feature without an id is dropped,
            // and the name falls back to the id.
            val id = f["feature_id"] as? String ?: f["id"] as? String ?: return@mapNotNull null
            BillingFeature(
                id = id,
                name = f["feature_name"] as? String ?: f["name"] as? String ?: id,
                modelSource = f["model_source"] as? String ?: f["modelSource"] as? String ?: "none",
                modelName = f["model_name"] as? String ?: f["modelName"] as? String ?: "",
                enabled = f["enabled"] as? Boolean ?: true,
                configurableByOrg = f["configurableByOrg"] as? Boolean ?: false,
                configurableByUser = f["configurableByUser"] as? Boolean ?: false
            )
        }
        val rawPlans = map["plans"] as? List<*> ?: emptyList<Any?>()
        val plans = rawPlans.mapNotNull { item ->
            val plan = item as? Map<*, *> ?: return@mapNotNull null
            // A plan without a string id is dropped. Its name falls back to the id.
            val id = plan["id"] as? String ?: return@mapNotNull null
            val rawPrices = plan["prices"] as? List<*> ?: emptyList<Any?>()
            val prices = rawPrices.mapNotNull { entry ->
                val p = entry as? Map<*, *> ?: return@mapNotNull null
                val cycle = p["cycle"] as? String ?: return@mapNotNull null
                // Prices are read from the *_cents keys. An entry without a cycle string is
                // dropped.
                PlanPrice(
                    cycle = cycle,
                    price = (p["price_cents"] as? Number)?.toInt() ?: 0,
                    originalPrice = (p["original_price_cents"] as? Number)?.toInt() ?: 0,
                    aiMinutes = (p["ai_minutes"] as? Number)?.toInt() ?: 0,
                    imageCount = (p["image_count"] as? Number)?.toInt() ?: 0
                )
            }
            val planFeaturesRaw = plan["features"] as? List<*> ?: emptyList<Any?>()
            val planFeatures = planFeaturesRaw.mapNotNull {
                // Plan features may be plain id strings or objects. An object yields feature_id,
                // else feature_name, and anything else is dropped.
                when (it) {
                    is String -> it
                    is Map<*, *> -> it["feature_id"] as? String ?: it["feature_name"] as? String
                    else -> null
                }
            }
            val planType = plan["plan_type"] as? String ?: plan["planType"] as? String ?: "feature"
            val allFeatures = plan["all_features"] as? Boolean ?: plan["allFeatures"] as? Boolean ?: false
            // 未显式给出时，无价格或全部价格为 0 视为免费
            val isFree = plan["isFree"] as? Boolean ?: (prices.isEmpty() || prices.all { it.price == 0 })
            val name = plan["name"] as? String ?: id
            val description = plan["description"] as? String ?: ""
            val quotaMap = plan["quota"] as? Map<*, *> ?: emptyMap<String, Any>()
            // This always has all four quota keys, with 0 for missing ones. Unlike
            // parseSubscription, negative values are kept as they are.
            val quota = mapOf(
                "tts_minutes" to ((quotaMap["tts_minutes"] as? Number)?.toInt() ?: 0),
                "asr_minutes" to ((quotaMap["asr_minutes"] as? Number)?.toInt() ?: 0),
                "image_count" to ((quotaMap["image_count"] as? Number)?.toInt() ?: 0),
                "text_tokens" to ((quotaMap["text_tokens"] as? Number)?.toInt() ?: 0)
            )
            val priceMap = plan["price"] as? Map<*, *> ?: emptyMap<String, Any>()
            // This always has the three cycles. A missing cycle becomes 0, which reads the same as
            // a zero price.
            val price = mapOf(
                "monthly" to ((priceMap["monthly"] as? Number)?.toInt() ?: 0),
                "quarterly" to ((priceMap["quarterly"] as? Number)?.toInt() ?: 0),
                "yearly" to ((priceMap["yearly"] as? Number)?.toInt() ?: 0)
            )
            BillingPlan(
                id = id,
                name = name,
                description = description,
                isFree = isFree,
                allFeatures = allFeatures,
                planType = planType,
                features = planFeatures,
                quota = quota,
                price = price,
                prices = prices,
                promo = @Suppress("UNCHECKED_CAST") (plan["promo"] as? Map<String, Any?>)
            )
        }
        val rawPacks = map["resourcePacks"] as? List<*> ?: emptyList<Any?>()
        val resourcePacks = rawPacks.mapNotNull { item ->
            val pk = item as? Map<*, *> ?: return@mapNotNull null
            ResourcePack(
                id = pk["id"] as? String ?: return@mapNotNull null,
                name = pk["name"] as? String ?: pk["id"] as? String ?: "",
                type = pk["type"] as? String ?: "image_count",
                amount = (pk["amount"] as? Number)?.toInt() ?: 0,
                price = (pk["price"] as? Number)?.toInt() ?: 0
            )
        }
        return BillingPublicConfig(
            paymentPageUrl = chargingUrl,
            wechatPayEnabled = wechatPay,
            alipayEnabled = alipay,
            promoBanner = promo,
            freeTierEnabled = freeTier,
            features = features,
            plans = plans,
            resourcePacks = resourcePacks
        )
    }

    private fun parseBillingSummary(map: Map<String, Any?>): BillData {
        // subscription
        @Suppress("UNCHECKED_CAST")
        val subMap = map["subscription"] as? Map<String, Any?> ?: emptyMap()
        // A missing subscription object parses as unsubscribed.
        val subscription = parseSubscription(subMap)
        // quotaRemaining
        @Suppress("UNCHECKED_CAST")
        val qm = map["quotaRemaining"] as? Map<String, Any?> ?: emptyMap()
        // The bill's remaining-quota map has only these three keys, in insertion order. A missing
        // value is 0 and is not mapped to unlimited.
        val quotaRemaining = linkedMapOf(
            "tts_minutes" to ((qm["tts_minutes"] as? Number)?.toInt() ?: 0),
            "asr_minutes" to ((qm["asr_minutes"] as? Number)?.toInt() ?: 0),
            "image_count" to ((qm["image_count"] as? Number)?.toInt() ?: 0)
        )
        // usage
        val usageList = ((map["usage"] as? List<*>) ?: emptyList<Any>()).mapNotNull { item ->
            @Suppress("UNCHECKED_CAST")
            val um = item as? Map<String, Any?> ?: return@mapNotNull null
            UsageItem(
                featureId = um["featureId"] as? String ?: "",
                unit = um["unit"] as? String ?: "",
                amount = (um["amount"] as? Number)?.toInt() ?: 0,
                days = (um["days"] as? Number)?.toInt() ?: 0
            )
        }
        // bought resource packs
        val rpList = ((map["resourcePacks"] as? List<*>) ?: emptyList<Any>()).mapNotNull { item ->
            @Suppress("UNCHECKED_CAST")
            val rp = item as? Map<String, Any?> ?: return@mapNotNull null
            ResourcePackBought(
                orderId = rp["orderId"] as? String ?: "",
                packId = rp["packId"] as? String ?: "",
                name = rp["name"] as? String ?: "",
                amount = (rp["amount"] as? Number)?.toInt() ?: 0,
                price = (rp["price"] as? Number)?.toInt() ?: 0,
                paidAt = (rp["paidAt"] as? Number)?.toLong() ?: 0L
            )
        }
        return BillData(
            month = map["month"] as? String ?: "",
            subscription = subscription,
            quotaRemaining = quotaRemaining,
            usage = usageList,
            resourcePacks = rpList,
            currency = map["currency"] as? String ?: "CNY"
        )
    }

    private fun parsePaymentResult(map: Map<String, Any?>): PaymentResult {
        // A missing needPayment flag counts as true. subscribe then skips reloading the
        // subscription unless the server explicitly reports that no payment is due.
        val needPayment = map["needPayment"] as? Boolean ?: true
        // 后端返回 paymentUrl 字段，兼容 paymentPageUrl
        val paymentUrl = map["paymentUrl"] as? String ?: map["paymentPageUrl"] as? String ?: ""
        // subscriptionId takes priority over orderId. The value is null when neither key holds a
        // string.
        val orderId = map["subscriptionId"] as? String ?: map["orderId"] as? String
        // 将相对路径拼接为完整 URL
        val fullPaymentUrl = if (paymentUrl.isBlank()) "" else {
            // The trailing slash is trimmed from the base so that both "/pay" and "pay" end up
            // with exactly one slash between base and path. Absolute http(s) URLs are kept
            // unchanged.
            val base = ApiEndpoints.baseUrl.trimEnd('/')
            when {
                paymentUrl.startsWith("http://") || paymentUrl.startsWith("https://") -> paymentUrl
                paymentUrl.startsWith("/") -> "$base$paymentUrl"
                else -> "$base/$paymentUrl"
            }
        }
        return PaymentResult(
            paymentUrl = fullPaymentUrl,
            needPayment = needPayment,
            orderId = orderId,
            wxpayParams = "",
            amountFen = 0,
            alipayFen = 0,
            wechatFen = 0,
            errorMsg = ""
        )
    }

    private fun parseAsrGift(raw: Any?): AsrGiftCampaign? {
        val m = raw as? Map<*, *> ?: return null
        return AsrGiftCampaign(
            id = m["id"] as? String ?: return null,
            name = m["name"] as? String ?: "",
            description = m["description"] as? String ?: "",
            giftMinutes = (m["gift_minutes"] as? Number)?.toInt() ?: 0,
            validDays = (m["valid_days"] as? Number)?.toInt() ?: 30,
            totalCount = (m["total_count"] as? Number)?.toInt() ?: 0,
            claimedCount = (m["claimed_count"] as? Number)?.toInt() ?: 0,
            perUserLimit = (m["per_user_limit"] as? Number)?.toInt() ?: 1,
            remainingCount = (m["remaining"] as? Number)?.toInt() ?: -1,
            userClaimed = m["claimed"] as? Boolean ?: false,
            startTime = (m["start_time"] as? Number)?.toLong() ?: 0L,
            endTime = (m["end_time"] as? Number)?.toLong() ?: 0L
        )
    }

    private fun parseCoupon(raw: Any?): CouponItem? {
        val m = raw as? Map<*, *> ?: return null
        return CouponItem(
            id = m["id"] as? String ?: return null,
            name = m["name"] as? String ?: "",
            couponType = m["coupon_type"] as? String ?: "fixed",
            valueCents = (m["value_cents"] as? Number)?.toInt() ?: 0,
            totalQuota = (m["total_quota"] as? Number)?.toInt() ?: 0,
            claimedCount = (m["claimed_count"] as? Number)?.toInt() ?: 0,
            perUserLimit = (m["per_user_limit"] as? Number)?.toInt() ?: 1,
            remaining = (m["remainingCount"] as? Number)?.toInt()
                ?: (((m["total_quota"] as? Number)?.toInt() ?: 0) - ((m["claimed_count"] as? Number)?.toInt() ?: 0)),
            userClaimed = m["userClaimed"] as? Boolean ?: false,
            startTime = m["start_time"] as? String ?: "",
            endTime = m["end_time"] as? String ?: ""
        )
    }

    private fun parseClaimedCoupon(raw: Any?): MyCouponItem? {
        val m = raw as? Map<*, *> ?: return null
        return MyCouponItem(
            claimId = m["claim_id"] as? String ?: return null,
            couponId = m["coupon_id"] as? String ?: "",
            couponName = m["coupon_name"] as? String ?: "",
            couponType = m["coupon_type"] as? String ?: "fixed",
            valueCents = (m["value_cents"] as? Number)?.toInt() ?: 0,
            claimCode = m["claim_code"] as? String ?: "",
            status = m["status"] as? String ?: "unused",
            expiresAt = m["expires_at"] as? String ?: "",
            claimedAt = m["claimed_at"] as? String ?: "",
            applicableTo = m["applicable_plan_types"] as? String ?: "all"
        )
    }

    private fun parseNotification(raw: Any?): NotificationItem? {
        val m = raw as? Map<*, *> ?: return null
        return NotificationItem(
            id = m["id"] as? String ?: return null,
            title = m["title"] as? String ?: "",
            content = m["content"] as? String ?: "",
            notifType = m["notif_type"] as? String ?: m["notifType"] as? String ?: "announcement",
            linkedUrl = m["linked_url"] as? String ?: m["linkedUrl"] as? String ?: "",
            linkedPromotionId = m["linked_promotion_id"] as? String ?: m["linkedPromotionId"] as? String ?: "",
            linkedCouponId = m["linked_coupon_id"] as? String ?: m["linkedCouponId"] as? String ?: "",
            sortOrder = (m["sort_order"] as? Number)?.toInt() ?: (m["sortOrder"] as? Number)?.toInt() ?: 0,
            isRead = m["isRead"] as? Boolean ?: false,
            startTime = (m["start_time"] as? Number)?.toLong() ?: (m["startTime"] as? Number)?.toLong() ?: 0L,
            endTime = (m["end_time"] as? Number)?.toLong() ?: (m["endTime"] as? Number)?.toLong() ?: 0L
        )
    }

    private fun parsePromotion(raw: Any?): PromotionItem? {
        val m = raw as? Map<*, *> ?: return null
        return PromotionItem(
            id = m["id"] as? String ?: return null,
            title = m["title"] as? String ?: "",
            description = m["description"] as? String ?: "",
            bannerUrl = m["banner_url"] as? String ?: "",
            startTime = m["start_time"] as? String ?: "",
            endTime = m["end_time"] as? String ?: ""
        )
    }
}
