/*
 * Keeps the app's billing state in one process-wide object. Each network method first runs
 * syncUserId, then sends a GET or POST through the shared ApiClient and turns the response map
 * into model objects inside mapCatching, so a parse error also becomes a failed Result. Successful
 * loads are published to StateFlows, and the subscription and public config also go into
 * AtomicReference caches that the synchronous getters read. recordUsage relies on the subscription
 * cache: its local quota gate can only fire after loadMySubscription or refresh has stored a
 * subscribed result. Missing or mistyped response fields fall back to defaults rather than failing
 * the parse.
 */
package com.raltero.app.billing

import android.util.Log

import com.google.gson.Gson

import java.net.URLEncoder
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

import com.raltero.app.ApiEndpoints
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.OrganizationManager
import com.raltero.app.engine.backend.ApiClient
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter

/**
 * 订阅管理器 — AI 用量统计 + 套餐管理 + 功能配置拉取
 *
 * 计费管理器（单例对象），纯 HTTP API 实现，对接后端计价系统：
 *   - POST /api/billing/record-usage  记录可计费 AI 调用（fail-closed）
 *   - POST /api/billing/purchase-resource-pack  购买资源包
 *   - POST /api/billing/notifications/mark-read / POST /api/billing/auth/logout
 *
 * 规则：
 *   - amount<=0 不扣点直接返回；featureId 为空直接拒绝
 *   - 本地配额熔断：quotaType 余额<=0 且已订阅时直接返回 needsPurchase，不发网络
 *   - 记账异常 fail-closed：返回 ok=false（reason=network_error），不在本地放行
 */
object SubscriptionManager {

    private val gson = Gson().also {
        System.currentTimeMillis()
    }

    // Reuse the active backend's client when available, otherwise build one for the default endpoint
    private val apiClientLazy: ApiClient by lazy {
        // Resolved once on first use, so a backend that BackendFactory builds later is not
        // picked up. Without a backend, a fresh client on the default base URL is used.
        val b = BackendFactory.backend
        b?.apiClient ?: ApiClient(ApiEndpoints.baseUrl)
    }

    /**
     * The client every call here goes through (see apiClientLazy). syncUserId copies the session
     * into it when its session id is empty.
     */
    val api: ApiClient get() = apiClientLazy

    /**
     * 计费周期
     */
    enum class BillingCycle(val key: String, val label: String) {
        /**
         * key is the value subscribe and subscribeWithCoupon send as the cycle field, and it
         * matches the monthly/quarterly/yearly keys that parseConfig reads from a plan's price
         * map; label is display text only.
         */
        MONTHLY("monthly", "按月"),
        QUARTERLY("quarterly", "按季"),
        YEARLY("yearly", "按年")
    }

    /**
     * 配额类型
     */
    enum class QuotaType(val key: String, val label: String) {
        /**
         * The keys match the four quotaKeys that parseSubscription fills. reportQuotaBlocked uses
         * its own label table, not these labels, so TEXT_TOKENS is shown there as "文本AI" rather
         * than this label.
         */
        TTS_MINUTES("tts_minutes", "TTS 时长"),
        ASR_MINUTES("asr_minutes", "ASR 时长"),
        IMAGE_COUNT("image_count", "图像理解"),
        TEXT_TOKENS("text_tokens", "文本AI Token")
    }

    // ── State ──
    private val subscription = MutableStateFlow<MySubscription?>(null)
    /**
     * Only loadMySubscription emits here; the balance that recordUsage writes back goes to
     * _subscriptionCache alone, so collectors keep the last loaded value until the next load.
     */
    val subscriptionState = subscription.asStateFlow()

    /**
     * Set only by reportQuotaBlocked in this object; nothing here resets it, so clearing is left
     * to whoever writes null through quotaBlockFlow.
     */
    private val blocked = MutableStateFlow<QuotaBlock?>(null)
    val blockedState = blocked.asStateFlow()

    /** 配额拦截状态（可写）：横幅清除时置 null */
    val quotaBlockFlow: MutableStateFlow<QuotaBlock?> get() = blocked

    /**
     * These five list flows start empty and are each replaced wholesale by their load method. The
     * assignment sits inside mapCatching, so a failed request or a failed parse leaves the
     * previous list in place.
     */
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
     * Written only by loadConfig after a successful parse and read only by getCurrentPlan; it has
     * no StateFlow, so nothing is notified when it changes.
     */
    private val _configCache = AtomicReference<BillingPublicConfig?>(null)
    /**
     * Written by loadMySubscription and by recordUsage's balance write-back. After a recordUsage
     * it can hold newer quota numbers than subscriptionState.
     */
    private val _subscriptionCache = AtomicReference<MySubscription?>(null)

    /** 同步获取当前订阅信息（无阻塞，直接读缓存） */
    fun getCurrentSubscription(): MySubscription? = _subscriptionCache.get()

    /**
     * Same value as getCurrentSubscription: a plain read of the cache, with no network call.
     */
    fun currentSubscription(): MySubscription? = getCurrentSubscription()

    /** 获取某类配额剩余量，负值视为无限（返回 1000000）。无订阅或类型为空时返回 0。 */
    fun getQuotaRemaining(quotaType: String?): Int {
        // A null type never matches a quota key, so it is treated as no balance rather than
        // unlimited.
        if (quotaType == null) return 0
        val sub = _subscriptionCache.get() ?: return 0
        // A missing key gives 0, not unlimited. parseSubscription fills all four keys for a
        // subscribed user, so this case comes from an unsubscribed cache (its quota map is empty)
        // or from a type string outside those four.
        val remaining = sub.quota[quotaType] ?: 0
        // Example: a cached -1 returns 1_000_000, a cached 0 returns 0 and a cached 37 returns 37.
        return if (remaining < 0) 1_000_000 else remaining
    }

    /**
     * Alias of getQuotaRemaining, with the same null, missing and negative handling.
     */
    fun remainingQuota(quotaType: String?): Int = getQuotaRemaining(quotaType)

    /** 上报配额拦截 */
    fun reportQuotaBlocked(quotaType: String, featureId: String) {
        // An unknown type is shown as its raw key; for example "video_minutes" is labelled
        // "video_minutes".
        val label = when (quotaType) {
            "tts_minutes" -> "TTS 时长"
            "asr_minutes" -> "ASR 时长"
            "image_count" -> "图像理解"
            "text_tokens" -> "文本AI"
            else -> quotaType
        }
        // Replaces any earlier block, so only the latest quota type and feature is held.
        blocked.value = QuotaBlock(
            quotaType,
            featureId,
            label
        )
        Log.i("SubscriptionManager", "QuotaGate: blocked quotaType=$quotaType featureId=$featureId label=$label")
    }

    /** 配额用尽：与上报配额拦截相同 */
    fun markQuotaExhausted(quotaType: String, featureId: String) = reportQuotaBlocked(quotaType, featureId)

    /** 当前订阅对应的套餐（取自已拉取的计费配置）；未订阅或配置未加载时为 null */
    fun getCurrentPlan(): BillingPlan? {
        // With no cached subscription, or a cached one without a planId (the unsubscribed shape),
        // there is no plan to look up.
        val planId = _subscriptionCache.get()?.planId ?: return null
        // Only elements that are BillingPlan are kept, and with duplicate ids the first in config
        // order wins. If loadConfig has not succeeded yet the result is null even when a plan id
        // is known.
        return _configCache.get()?.plans?.filterIsInstance<BillingPlan>()?.firstOrNull { it.id == planId }
    }

    // ════════════════════════════════════════════════
    // 计费 API（后端计价接入）
    // ════════════════════════════════════════════════

    /**
     * 获取计价公开配置（不需要登录）
     */
    suspend fun loadConfig(): Result<BillingPublicConfig> = withContext(Dispatchers.IO) {
        // Runs even though this endpoint is sent without auth, so the client's session id is
        // filled before any later authenticated call.
        syncUserId()
        api.get(
            "/api/billing/public-config",
            requiresAuth = false,
        ).mapCatching { data ->
            val config = parseConfig(data)
            // Cached only after parseConfig succeeds; a failed load keeps the previously cached
            // config.
            _configCache.set(config)
            config
        }
    }

    suspend fun refresh(): Result<Unit> =
        withContext(Dispatchers.IO) {
            // Both loads always run, config first and subscription second; a failed config load
            // does not skip the subscription load.
            val cfg = loadConfig()
            val sub = loadMySubscription()
            // 两者皆失败才算 refresh 失败
            when {
                // Example: config succeeds and the subscription request fails, giving success.
                // Only when both fail is it a failure, and the config load's exception is the one
                // reported.
                cfg.isFailure && sub.isFailure -> Result.failure(cfg.exceptionOrNull() ?: Exception("billing load failed"))
                else -> Result.success(Unit)
            }
        }

    /**
     * 加载我的订阅信息（需认证）
     */
    suspend fun loadMySubscription(): Result<MySubscription> {
        syncUserId()
        // URLEncoder uses form encoding, so an org id such as "a b" is sent as "a+b".
        val orgId = OrganizationManager.getCurrentOrgId()
        val encoded = URLEncoder.encode(orgId, "UTF-8")
        return api.get("/api/billing/my-subscription?orgId=$encoded", true).mapCatching { data ->
            val sub = parseSubscription(data)
            // The cache is written before the flow, so a collector that calls
            // getCurrentSubscription on emission already sees the same object.
            _subscriptionCache.set(sub)
            subscription.value = sub
            sub
        }
    }

    /**
     * Alias of loadMySubscription, with the same auth, caching and flow update.
     */
    suspend fun loadSubscription(): Result<MySubscription> = loadMySubscription()

    // ─────────────────────────────────────────
    //  recordUsage —— 记录可计费 AI 调用
    // ─────────────────────────────────────────

    /**
     * 记录一次可计费的 AI 调用：本地配额先行兜底 + 云端记账。
     *
     * - amount <= 0 → 不扣点，直接返回 ok=true 与当前余额
     * - featureId 为空 → Result.failure
     * - 本地优先拦截：quotaType 对应余额 <= 0 且已订阅 → ok=false, needsPurchase=true（不发网络）
     * - api.post('/api/billing/record-usage', {featureId, quotaType, amount, orgId})，成功时以服务端余额回写本地
     * - 请求或解析失败 → ok=false, reason=network_error（fail-closed）
     */
    suspend fun recordUsage(amount: Int, featureId: String, quotaType: String?): Result<RecordUsageResult> =
        withContext(Dispatchers.IO) {
            // amount ≤ 0 直接返回 ok=true，不发网络
            if (amount <= 0) {
                // The arguments are, in order, reason, remaining, ok and needsPurchase, as in the
                // return below. Example: amount 0 gives reason "", the cached balance, ok true,
                // needsPurchase false, without touching the network or the cache.
                return@withContext Result.success(RecordUsageResult("", getQuotaRemaining(quotaType), true, false))
            }
            // featureId 不能为空
            if (featureId.isBlank()) {
                // isBlank also rejects whitespace-only ids such as "  ". This is the only path
                // that yields a failed Result, because later errors are recovered.
                return@withContext Result.failure(IllegalArgumentException("缺少 featureId"))
            }
            // 本地配额熔断：对应 quotaType 余额 <= 0 且用户已订阅 → 需要购买资源包（不发网络）
            if (quotaType != null && getQuotaRemaining(quotaType) <= 0 && _subscriptionCache.get()?.subscribed == true) {
                // Reached only when a quota type is given, its cached balance is at most 0 and the
                // cache says subscribed. With nothing cached, getQuotaRemaining returns 0 but the
                // subscribed check is false, so the request still goes to the server, which then
                // decides.
                return@withContext Result.success(RecordUsageResult("quota_exhausted", 0, false, true))
            }
            // Called only after the early returns, so calls rejected locally neither touch the
            // client nor log.
            syncUserId()
            // A null quotaType is sent as an empty string, and the org id is read again here
            // rather than reused.
            val body = mapOf(
                "featureId" to featureId, "quotaType" to (quotaType ?: ""),
                "amount" to amount, "orgId" to OrganizationManager.getCurrentOrgId()
            )
            api.post("/api/billing/record-usage", body, requiresAuth = true).mapCatching { map ->
                val ok = map["ok"] as? Boolean ?: true
                val needsPurchase = map["needsPurchase"] as? Boolean ?: false
                // A missing or non-numeric remaining becomes 0, and with ok true that 0 is written
                // into the cache below.
                val remaining = (map["remaining"] as? Number)?.toInt() ?: 0
                val reason = map["reason"] as? String ?: ""
                // 后端余额回写本地（remaining<0 时置 1_000_000）
                if (ok && quotaType != null) {
                    val cur = _subscriptionCache.get()
                    if (cur != null) {
                        val nq = cur.quota.toMutableMap().apply {
                            // The server value is clamped the same way as elsewhere: -1 is stored
                            // as 1_000_000 and 12 is stored as 12.
                            this[quotaType] = if (remaining < 0) 1_000_000 else remaining
                        }
                        // A new MySubscription replaces the cached one; the StateFlow is not
                        // updated here.
                        _subscriptionCache.set(MySubscription.copyWithQuota(cur, LinkedHashMap(nq)))
                    }
                }
                // Returns the clamped remaining even when ok is false, in which case the cache was
                // left unchanged.
                RecordUsageResult(reason, if (remaining < 0) 1_000_000 else remaining, ok, needsPurchase)
            }.recoverCatching { e ->
                // fail-closed 兜底：保守返回 ok=false，不在本地放行
                Log.w("SubscriptionManager", "recordUsage 异常（fail-closed，诚实返回 ok=false，服务端台账后续补偿）: ${e.message}")
                // recoverCatching turns any failure from the request or the parse into a
                // successful Result with ok false. Callers must therefore check ok rather than
                // isSuccess. remaining here is the locally cached balance, not a server value.
                RecordUsageResult("network_error", getQuotaRemaining(quotaType), false, false)
            }
        }

    /**
     * 同步 userId：api 的 userId 为空时，写入后端适配器（或 CloudService）提供的当前用户 ID，并记录日志。
     */
    fun syncUserId() {
        // Prefers the backend client's session id; CloudService.authToken is used only when there
        // is no backend or it has no client.
        val realUserId = BackendFactory.backend?.apiClient?.sessionId
            ?: CloudService.authToken
        // Fills only an empty session id. An id that is already set is kept, and an empty source
        // value is never copied.
        if (api.sessionId.isEmpty() && realUserId.isNotEmpty()) {
            api.sessionId = realUserId
        }
        // Logs the ids, while the access tokens appear only as their lengths.
        Log.i("SubscriptionManager", "syncUserId: apiUid=${api.sessionId}, apiTokenLen=${api.accessToken.length}, factoryUid=$realUserId, factoryTokenLen=${(BackendFactory.backend as? CtyunBackendAdapter)?.apiClient?.accessToken?.length ?: 0}")
    }

    /**
     * The result is the server's ok flag, and a missing flag means false. Unlike recordUsage, a
     * failed request stays a failed Result here.
     */
    suspend fun confirmOrder(orderId: String, payMethod: String, transactionId: String): Result<Boolean> =
        withContext(Dispatchers.IO) {
            syncUserId()
            val r = api.post("/api/billing/confirm-order", mapOf(
                "orderId" to orderId, "payMethod" to payMethod, "transactionId" to transactionId
            ), requiresAuth = true)
            r.mapCatching { data ->
                val map = data as Map<*, *>
                map["ok"] as? Boolean ?: false
            }
        }

    /**
     * Drops the reason from the RecordUsageResult. Because recordUsage recovers network errors,
     * this fails only for a blank featureId; otherwise problems arrive as ok false.
     */
    suspend fun consumeQuota(amount: Int, featureId: String, quotaType: String?): Result<ConsumeResult> =
        recordUsage(amount, featureId, quotaType).map { ConsumeResult(it.remaining, it.ok, it.needsPurchase) }

    /**
     * A missing needVerification is read as false and a missing reason as an empty string, so a
     * bare successful response means no verification is needed.
     */
    suspend fun checkLoginStatus(): Result<LoginCheckResult> = withContext(Dispatchers.IO) {
        syncUserId()
        val r = api.get("/api/billing/auth/check-login", requiresAuth = true)
        r.mapCatching { data ->
            val map = data as Map<*, *>
            LoginCheckResult(
                map["needVerification"] as? Boolean ?: false,
                map["reason"] as? String ?: ""
            )
        }
    }

    /** 订阅套餐 */
    suspend fun subscribe(
        planId: String,
        cycle: BillingCycle
    ): Result<SubscribeResult> {
        syncUserId()
        // The current org id goes into the body unencoded, since it is a JSON field rather than a
        // query parameter.
        val orgId = OrganizationManager.getCurrentOrgId()
        val body = mapOf(
            "planId" to planId,
            "cycle" to cycle.key,
            "orgId" to orgId
        )
        // parsePaymentResult fills only the URL, needPayment and the ids, so the three price
        // fields of the result are always 0 on this path.
        return api.post("/api/billing/subscribe", body, requiresAuth = true).mapCatching { resp ->
            parsePaymentResult(resp)
        }
    }

    /** 订阅套餐并返回下单结果；请求失败时抛出异常 */
    suspend fun purchase(planId: String, cycle: BillingCycle): SubscribeResult =
        subscribe(planId, cycle).getOrThrow()

    /**
     * Posts to the same endpoint as subscribe, but its body holds only planId, cycle and an
     * optional claimCode. It parses all eight fields itself, so a missing needPayment becomes
     * false, whereas parsePaymentResult uses true. A relative paymentUrl is returned as given,
     * without the base URL.
     */
    suspend fun subscribeWithCoupon(
        planId: String,
        cycle: BillingCycle,
        claimCode: String?
    ): Result<SubscribeResult> {
        syncUserId()
        val body = mutableMapOf<String, Any?>("planId" to planId, "cycle" to cycle.key)
        // Null leaves the key out; an empty string is still sent as a claimCode.
        if (claimCode != null) body["claimCode"] = claimCode
        return api.post("/api/billing/subscribe", body, requiresAuth = true).mapCatching { resp ->
            SubscribeResult(
                resp["paymentUrl"] as? String ?: "",
                resp["needPayment"] as? Boolean ?: false,
                resp["subscriptionId"] as? String ?: "",
                resp["orderId"] as? String ?: "",
                (resp["totalPriceCents"] as? Number)?.toInt() ?: 0,
                (resp["discountCents"] as? Number)?.toInt() ?: 0,
                (resp["payAmountCents"] as? Number)?.toInt() ?: 0,
                resp["expiresAt"] as? String ?: ""
            )
        }
    }

    /** 更新登录时间 */
    suspend fun updateLoginTime(loginMethod: String): Result<Boolean> {
        syncUserId()
        val body = mapOf("loginMethod" to loginMethod)
        // The result is the server's ok flag, and a missing flag is false.
        return api.post("/api/billing/auth/update-login", body, requiresAuth = true).mapCatching { resp ->
            resp["ok"] as? Boolean ?: false
        }
    }

    /**
     * Sends an empty body. A failed request stays a failed Result; only a response without ok
     * becomes false.
     */
    suspend fun markLogout(): Result<Boolean> =
        withContext(Dispatchers.IO) {
            syncUserId()
            api.post("/api/billing/auth/logout", emptyMap<String, Any>(), requiresAuth = true)
                .mapCatching { (it["ok"] as? Boolean) ?: false }
        }

    // ── ASR优惠活动 ──

    /**
     * 加载 ASR 免单活动列表
     * GET /api/billing/asr-gift/campaigns
     */
    suspend fun loadAsrGifts(): Result<List<AsrGiftCampaign>> = withContext(Dispatchers.IO) {
        // Runs even though this list is fetched without auth.
        syncUserId()
        api.get(
            "/api/billing/asr-gift/campaigns",
            requiresAuth = false,
        ).mapCatching { data ->
            val list = (data["campaigns"] as? List<*>)
                ?.mapNotNull { parseAsrGift(it) }
                ?: emptyList()
            // Campaigns without a string id are dropped by parseAsrGift. A response without a
            // campaigns list yields an empty list that still replaces the flow.
            asrGifts.value = list
            list
        }
    }

    /**
     * Missing fields give empty strings, 0 minutes and ok false, so a response that grants nothing
     * reads as not ok.
     */
    suspend fun claimAsrGift(campaignId: String): Result<AsrGiftClaimResult> = withContext(Dispatchers.IO) {
        syncUserId()
        val r = api.post("/api/billing/asr-gift/claim", mapOf("campaignId" to campaignId), requiresAuth = true)
        r.mapCatching { data ->
            val map = data as Map<*, *>
            AsrGiftClaimResult(
                map["claimId"] as? String ?: "",
                (map["minutesGranted"] as? Number)?.toInt() ?: 0,
                map["periodEnd"] as? String ?: "",
                map["ok"] as? Boolean ?: false
            )
        }
    }

    // ── 兑换码 ──

    /**
     * 获取可用优惠券列表
     */
    suspend fun loadCoupons(): Result<List<CouponItem>> = withContext(Dispatchers.IO) {
        syncUserId()
        api.get(
            "/api/billing/coupons",
            requiresAuth = false,
        ).mapCatching { data ->
            val list = (data["coupons"] as? List<*>)
                ?.mapNotNull { parseCoupon(it) }
                ?: emptyList()
            // Coupons without a string id are dropped by parseCoupon, and a missing list replaces
            // the flow with an empty one.
            coupons.value = list
            list
        }
    }

    /**
     * Missing fields become empty strings; no local state is changed, so call loadMyCoupons again
     * to see the claimed coupon.
     */
    suspend fun claimCoupon(couponId: String): Result<ClaimCouponResult> = withContext(Dispatchers.IO) {
        syncUserId()
        val r = api.post("/api/billing/coupons/claim", mapOf("couponId" to couponId), requiresAuth = true)
        r.mapCatching { data ->
            val map = data as Map<*, *>
            ClaimCouponResult(
                map["claimCode"] as? String ?: "",
                map["couponName"] as? String ?: ""
            )
        }
    }

    /**
     * 加载我的优惠券
     */
    suspend fun loadMyCoupons(): Result<List<MyCouponItem>> {
        syncUserId()
        return api.get("/api/billing/my-coupons", true).mapCatching { data ->
            val rawList = data["coupons"]
            // A coupons value that is not a list, including a missing one, is treated as empty
            // rather than as an error.
            val coupons = if (rawList is List<*>) {
                rawList.mapNotNull { item -> parseClaimedCoupon(item) }
            } else emptyList()
            // Entries without claim_id are already dropped by parseClaimedCoupon at this point.
            myCoupons.value = coupons
            coupons
        }
    }

    // ── 消息通知 ──

    /**
     * 加载通知列表（需认证）
     */
    suspend fun loadNotifications(): Result<List<NotificationItem>> {
        syncUserId()
        return api.get("/api/billing/notifications", true).mapCatching { data ->
            val rawList = data["notifications"]
            val notifications = if (rawList is List<*>) {
                rawList.mapNotNull { item -> parseNotification(item) }
            } else emptyList()
            // The local val of the same name shadows the property, so the qualified receiver is
            // needed to reach the StateFlow.
            this@SubscriptionManager.notifications.value = notifications
            notifications
        }
    }

    // ─────────────────────────────────────────
    //  markNotificationRead / markLogout
    // ─────────────────────────────────────────

    suspend fun markNotificationRead(notificationId: String): Result<Boolean> =
        withContext(Dispatchers.IO) {
            // Marks one notification on the server only; the notifications flow is not updated
            // until the next loadNotifications.
            syncUserId()
            api.post("/api/billing/notifications/mark-read", mapOf("notificationId" to notificationId), requiresAuth = true)
                .mapCatching { (it["ok"] as? Boolean) ?: false }
        }

    /**
     * 标记所有通知已读
     */
    suspend fun markAllNotificationsRead(): Result<Boolean> {
        syncUserId()
        // Same as markNotificationRead for every notification: the local list keeps its isRead
        // values until it is reloaded.
        return api.post("/api/billing/notifications/mark-all-read", emptyMap(), true).mapCatching { data ->
            data["ok"] as? Boolean ?: false
        }
    }

    // ── 活动促销 ──

    /**
     * 加载促销信息（无需认证）
     */
    suspend fun loadPromotions(): Result<List<PromotionItem>> {
        syncUserId()
        return api.get("/api/billing/promotions", false).mapCatching { data ->
            val rawList = data["promotions"]
            val promotions = if (rawList is List<*>) {
                rawList.mapNotNull { item -> parsePromotion(item) }
            } else emptyList()
            // As in loadNotifications, the local list shadows the property, so the qualified
            // receiver selects the StateFlow.
            this@SubscriptionManager.promotions.value = promotions
            promotions
        }
    }

    /**
     * 获取分享促销链接
     * POST /api/billing/promotions/share
     */
    suspend fun createPromotionShare(promotionId: String): Result<ShareResult> = withContext(Dispatchers.IO) {
        syncUserId()
        val body = mapOf("promotionId" to promotionId)
        api.post(
            "/api/billing/promotions/share",
            body = body,
            requiresAuth = true,
        ).mapCatching { data ->
            val promo = data["promotion"] as? Map<String, Any?>
            // The id falls back to the promotionId argument when the response has no promotion
            // object; title and description fall back to empty strings.
            ShareResult(
                data["shareCode"] as? String ?: "",
                data["shareUrl"] as? String ?: "",
                promo?.get("id") as? String ?: promotionId,
                promo?.get("title") as? String ?: "",
                promo?.get("description") as? String ?: "",
            )
        }
    }

    // ── 使用账单 ──

    /**
     * 按月返回计费汇总
     * GET /api/billing/usage?orgId=...&month=...
     */
    suspend fun getUsageBill(month: String): Result<BillData> = withContext(Dispatchers.IO) {
        syncUserId()
        val orgId = OrganizationManager.getCurrentOrgId()
        // Example: with an empty org id and a non-empty month, the query is just "month=…". The
        // "&" is added only when the orgId part was written first, and with both inputs empty no
        // "?" is added.
        val params = buildString {
            if (orgId.isNotEmpty()) {
                append("orgId=")
                append(URLEncoder.encode(orgId, "UTF-8"))
            }
            if (month.isNotEmpty()) {
                if (isNotEmpty()) append("&")
                append("month=")
                append(URLEncoder.encode(month, "UTF-8"))
            }
        }
        val url = "/api/billing/usage${if (params.isNotEmpty()) "?$params" else ""}"
        api.get(url, requiresAuth = true).mapCatching { data ->
            parseBillingSummary(data)
        }
    }

    // ─────────────────────────────────────────
    //  purchaseResourcePack —— 购买额外资源包
    // ─────────────────────────────────────────

    suspend fun purchaseResourcePack(packId: String): Result<SubscribeResult> =
        withContext(Dispatchers.IO) {
            // The result goes through parsePaymentResult, so a missing needPayment counts as true
            // and a relative paymentUrl is joined to the base URL.
            syncUserId()
            val orgId = OrganizationManager.getCurrentOrgId()
            api.post("/api/billing/purchase-resource-pack", mapOf("packId" to packId, "orgId" to orgId), requiresAuth = true)
                .mapCatching { parsePaymentResult(it) }
        }

    // ── 管理后台：功能目录 ──

    /** 功能目录列表 */
    suspend fun adminListFeatures(): Result<List<Map<String, Any?>>> = withContext(Dispatchers.IO) {
        syncUserId()
        // The feature catalogue is public, so this request is sent with requiresAuth = false.
        api.get("/api/billing/features", requiresAuth = false).mapCatching { res ->
            @Suppress("UNCHECKED_CAST")
            (res["features"] as? List<Map<String, Any>>) ?: emptyList()
        }
    }

    // ── 管理后台：订阅规则 ──

    /** 方案列表（管理员端） */
    suspend fun adminListPlans(): Result<List<Map<String, Any?>>> = withContext(Dispatchers.IO) {
        // Runs before every request so the client carries the current user id.
        syncUserId()
        // Because of type erasure, the as? cast only checks that "list" is a List. The element
        // maps are not checked, so a malformed element shows up only where it is used.
        api.get("/api/billing/admin/plans/list", requiresAuth = true).mapCatching { res ->
            @Suppress("UNCHECKED_CAST")
            (res["list"] as? List<Map<String, Any>>) ?: emptyList()
        }
    }

    /** 新增/更新方案 */
    suspend fun adminSavePlan(planData: Map<String, Any?>): Result<String> = withContext(Dispatchers.IO) {
        syncUserId()
        // planData is posted as given. A response without a string planId yields an empty string
        // rather than a failure.
        api.post("/api/billing/admin/plans", planData, requiresAuth = true).mapCatching { res ->
            (res["planId"] as? String) ?: ""
        }
    }

    /** 删除方案 */
    suspend fun adminDeletePlan(planId: String): Result<Boolean> = withContext(Dispatchers.IO) {
        syncUserId()
        // Any successful response maps to true and the body is not read; only a failed request
        // gives a failure.
        api.post("/api/billing/admin/plans/$planId/delete", emptyMap(), requiresAuth = true).mapCatching {
            true
        }
    }

    // ── 管理后台：组织计费绑定 ──

    /** 组织方案绑定管理 */
    suspend fun adminManageOrgBinding(planId: String, orgId: String, action: String): Result<Boolean> =
        withContext(Dispatchers.IO) {
            syncUserId()
            // As with adminDeletePlan, success depends only on the request succeeding; the action
            // string is passed through unchecked.
            api.post("/api/billing/admin/plans/$planId/org-bindings", mapOf("orgId" to orgId, "action" to action), requiresAuth = true)
                .mapCatching {
                    true
                }
        }

    // ── 数据解析 ──

    private fun parseSubscription(map: Map<String, Any?>): MySubscription {
        // Also used by parseBillingSummary, where a missing subscription map lands here as an
        // empty map and therefore as unsubscribed.
        val subscribed = map["subscribed"] as? Boolean ?: false
        if (!subscribed) {
            // Unsubscribed yields no plan id, no features and empty quota maps, so
            // getQuotaRemaining returns 0 for every type.
            return MySubscription(false, null, false, emptyList(), emptyMap(), emptyMap(), 0L)
        }
        @Suppress("UNCHECKED_CAST")
        val plan = map["plan"] as? Map<String, Any> ?: emptyMap()
        @Suppress("UNCHECKED_CAST")
        val quota = map["quota"] as? Map<String, Any> ?: emptyMap()
        // Feature entries that are not strings are dropped.
        val features = (plan["features"] as? List<*>)?.filterIsInstance<String>() ?: emptyList()
        // Only these four types are read; other quota keys from the server are ignored.
        val quotaKeys = listOf("tts_minutes", "asr_minutes", "image_count", "text_tokens")
        // 未配置的配额类型与负值均视为无限（1000000）
        val remaining = quotaKeys.associateWith { key ->
            if (!quota.containsKey(key)) {
                1_000_000
            } else {
                val detail = quota[key] as? Map<*, *>
                // The value may be a nested map with remaining or a bare number. Examples:
                // {"remaining":-1} gives 1_000_000, a bare 5 gives 5, and a present but null or
                // non-numeric value gives 0.
                val value = (detail?.get("remaining") ?: quota[key]) as? Number
                val rem = value?.toInt() ?: 0
                if (rem < 0) 1_000_000 else rem
            }
        }
        // Totals come only from the nested form, so a bare number such as 5 gives a total of 0
        // while its remaining is 5. A missing key gives 1_000_000 for both.
        val totalQuota = quotaKeys.associateWith { key ->
            if (!quota.containsKey(key)) return@associateWith 1_000_000
            val detail = quota[key] as? Map<*, *>
            val value = detail?.get("total") as? Number
            (value?.toInt() ?: 0).let { if (it < 0) 1_000_000 else it }
        }
        // expiresAt must be numeric; a string value becomes 0.
        return MySubscription(
            true,
            plan["id"] as? String,
            plan["allFeatures"] as? Boolean ?: false,
            features,
            remaining,
            totalQuota,
            (map["expiresAt"] as? Number)?.toLong() ?: 0L
        )
    }

    /**
     * Reads both snake_case and camelCase spellings for many fields, trying snake_case first.
     * Entries without an id are dropped from every list.
     */
    private fun parseConfig(map: Map<String, Any?>): BillingPublicConfig {
        val chargingUrl = map["paymentPageUrl"] as? String ?: ""
        val wechatPay = map["wechatPayEnabled"] as? Boolean ?: false
        val alipay = map["alipayEnabled"] as? Boolean ?: false
        val promo = map["promoBanner"] as? String ?: ""
        // Unlike the payment flags, a missing freeTierEnabled counts as enabled.
        val freeTier = map["freeTierEnabled"] as? Boolean ?: true
        val rawFeatures = map["features"] as? List<*> ?: emptyList<Any?>()
        val features = rawFeatures.mapNotNull { item ->
            val f = item as? Map<*, *> ?: return@mapNotNull null
            // A feature without feature_id or id is skipped; the name falls back to the id.
            val id = f["feature_id"] as? String ?: f["id"] as? String ?: return@mapNotNull null
            BillingFeature(
                id,
                f["feature_name"] as? String ?: f["name"] as? String ?: id,
                f["model_source"] as? String ?: f["modelSource"] as? String ?: "none",
                f["model_name"] as? String ?: f["modelName"] as? String ?: "",
                f["enabled"] as? Boolean ?: true,
                f["configurableByOrg"] as? Boolean ?: false,
                f["configurableByUser"] as? Boolean ?: false
            )
        }
        val rawPlans = map["plans"] as? List<*> ?: emptyList<Any?>()
        val plans = rawPlans.mapNotNull { item ->
            val plan = item as? Map<*, *> ?: return@mapNotNull null
            val id = plan["id"] as? String ?: return@mapNotNull null
            // A plan carries two price shapes: the prices list of PlanPrice entries and the
            // per-cycle price map below. Both are kept independently.
            val rawPrices = plan["prices"] as? List<*> ?: emptyList<Any?>()
            val prices = rawPrices.mapNotNull { entry ->
                val p = entry as? Map<*, *> ?: return@mapNotNull null
                // A price entry without a string cycle is dropped, and its missing numbers become
                // 0.
                val cycle = p["cycle"] as? String ?: return@mapNotNull null
                PlanPrice(
                    cycle,
                    (p["price_cents"] as? Number)?.toInt() ?: 0,
                    (p["original_price_cents"] as? Number)?.toInt() ?: 0,
                    (p["ai_minutes"] as? Number)?.toInt() ?: 0,
                    (p["image_count"] as? Number)?.toInt() ?: 0
                )
            }
            val planFeaturesRaw = plan["features"] as? List<*> ?: emptyList<Any?>()
            // Plan features may be plain ids or maps; a map gives its feature_id, or else its
            // feature_name, and anything else is dropped.
            val planFeatures = planFeaturesRaw.mapNotNull {
                when (it) {
                    is String -> it
                    is Map<*, *> -> it["feature_id"] as? String ?: it["feature_name"] as? String
                    else -> null
                }
            }
            val planType = plan["plan_type"] as? String ?: plan["planType"] as? String ?: "feature"
            val allFeatures = plan["all_features"] as? Boolean ?: plan["allFeatures"] as? Boolean ?: false
            // 未显式给出时，无价格或全部价格为 0 视为免费
            val isFree = plan["isFree"] as? Boolean ?: (prices.isEmpty() || prices.all { it.priceCents == 0 })
            val name = plan["name"] as? String ?: id
            val description = plan["description"] as? String ?: ""
            // Missing plan quotas become 0 here, not 1_000_000 as in parseSubscription, because
            // this describes the plan, not the user's balance.
            val quotaMap = plan["quota"] as? Map<*, *> ?: emptyMap<String, Any>()
            val quota = mapOf(
                "tts_minutes" to ((quotaMap["tts_minutes"] as? Number)?.toInt() ?: 0),
                "asr_minutes" to ((quotaMap["asr_minutes"] as? Number)?.toInt() ?: 0),
                "image_count" to ((quotaMap["image_count"] as? Number)?.toInt() ?: 0),
                "text_tokens" to ((quotaMap["text_tokens"] as? Number)?.toInt() ?: 0)
            )
            // Only monthly, quarterly and yearly are read, matching BillingCycle keys; a missing
            // cycle reads as 0.
            val priceMap = plan["price"] as? Map<*, *> ?: emptyMap<String, Any>()
            val price = mapOf(
                "monthly" to ((priceMap["monthly"] as? Number)?.toInt() ?: 0),
                "quarterly" to ((priceMap["quarterly"] as? Number)?.toInt() ?: 0),
                "yearly" to ((priceMap["yearly"] as? Number)?.toInt() ?: 0)
            )
            BillingPlan(
                id,
                name,
                description,
                isFree,
                allFeatures,
                planType,
                planFeatures,
                quota,
                price,
                prices,
                @Suppress("UNCHECKED_CAST") (plan["promo"] as? Map<String, Any?>)
            )
        }
        val rawPacks = map["resourcePacks"] as? List<*> ?: emptyList<Any?>()
        val resourcePacks = rawPacks.mapNotNull { item ->
            val pk = item as? Map<*, *> ?: return@mapNotNull null
            // The return inside the constructor arguments skips a pack without an id. The name
            // falls back to the id and the type to image_count.
            ResourcePack(
                pk["id"] as? String ?: return@mapNotNull null,
                pk["name"] as? String ?: pk["id"] as? String ?: "",
                pk["type"] as? String ?: "image_count",
                (pk["amount"] as? Number)?.toInt() ?: 0,
                (pk["price"] as? Number)?.toInt() ?: 0
            )
        }
        return BillingPublicConfig(
            chargingUrl,
            wechatPay,
            alipay,
            promo,
            freeTier,
            features,
            plans,
            resourcePacks
        )
    }

    private fun parseBillingSummary(map: Map<String, Any?>): BillData {
        // subscription
        @Suppress("UNCHECKED_CAST")
        val subMap = map["subscription"] as? Map<String, Any?> ?: emptyMap()
        // The nested subscription is parsed with the same rules as loadMySubscription, but it is
        // not cached or published.
        val subscription = parseSubscription(subMap)
        // quotaRemaining
        @Suppress("UNCHECKED_CAST")
        val qm = map["quotaRemaining"] as? Map<String, Any?> ?: emptyMap()
        // Only three quota types are read, with no text_tokens. Missing values become 0, and
        // negatives are kept as-is rather than turned into 1_000_000.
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
                um["featureId"] as? String ?: "",
                um["unit"] as? String ?: "",
                (um["amount"] as? Number)?.toInt() ?: 0,
                (um["days"] as? Number)?.toInt() ?: 0
            )
        }
        // bought resource packs
        val rpList = ((map["resourcePacks"] as? List<*>) ?: emptyList<Any>()).mapNotNull { item ->
            @Suppress("UNCHECKED_CAST")
            val rp = item as? Map<String, Any?> ?: return@mapNotNull null
            ResourcePackBought(
                rp["orderId"] as? String ?: "",
                rp["packId"] as? String ?: "",
                rp["name"] as? String ?: "",
                (rp["amount"] as? Number)?.toInt() ?: 0,
                (rp["price"] as? Number)?.toInt() ?: 0,
                (rp["paidAt"] as? Number)?.toLong() ?: 0L
            )
        }
        // A missing currency defaults to CNY and a missing month to an empty string.
        return BillData(
            map["month"] as? String ?: "",
            subscription,
            quotaRemaining,
            usageList,
            rpList,
            map["currency"] as? String ?: "CNY"
        )
    }

    private fun parsePaymentResult(map: Map<String, Any?>): SubscribeResult {
        // A missing needPayment flag counts as true, so callers refresh the subscription only when
        // the server explicitly reports that no payment is due.
        val needPayment = map["needPayment"] as? Boolean ?: true
        // 后端返回 paymentUrl 字段，兼容 paymentPageUrl
        val paymentUrl = map["paymentUrl"] as? String ?: map["paymentPageUrl"] as? String ?: ""
        // subscriptionId is preferred over orderId, so the result's orderId can hold the
        // subscription id when both are present.
        val orderId = map["subscriptionId"] as? String ?: map["orderId"] as? String
        // 将相对路径拼接为完整 URL
        val fullPaymentUrl = if (paymentUrl.isBlank()) "" else {
            // Example with base B after trailing slashes are removed: "/pay" becomes B + "/pay",
            // "pay" also becomes B + "/pay", and absolute http or https URLs are kept unchanged.
            val base = ApiEndpoints.baseUrl.trimEnd('/')
            when {
                paymentUrl.startsWith("http://") || paymentUrl.startsWith("https://") -> paymentUrl
                paymentUrl.startsWith("/") -> "$base$paymentUrl"
                else -> "$base/$paymentUrl"
            }
        }
        // Price, discount and expiry fields are always zero or empty here; only
        // subscribeWithCoupon fills them.
        return SubscribeResult(
            fullPaymentUrl,
            needPayment,
            map["subscriptionId"] as? String ?: "",
            orderId ?: "",
            0,
            0,
            0,
            ""
        )
    }

    /**
     * A campaign without a string id is dropped. Missing numbers take the defaults shown, for
     * example valid_days 30 and per_user_limit 1.
     */
    private fun parseAsrGift(raw: Any?): AsrGiftCampaign? {
        val m = raw as? Map<*, *> ?: return null
        return AsrGiftCampaign(
            m["id"] as? String ?: return null,
            m["name"] as? String ?: "",
            m["description"] as? String ?: "",
            (m["gift_minutes"] as? Number)?.toInt() ?: 0,
            (m["valid_days"] as? Number)?.toInt() ?: 30,
            (m["total_count"] as? Number)?.toInt() ?: 0,
            (m["claimed_count"] as? Number)?.toInt() ?: 0,
            (m["per_user_limit"] as? Number)?.toInt() ?: 1,
            (m["remaining"] as? Number)?.toInt() ?: -1,
            m["claimed"] as? Boolean ?: false,
            (m["start_time"] as? Number)?.toLong() ?: 0L,
            (m["end_time"] as? Number)?.toLong() ?: 0L
        )
    }

    /**
     * When remainingCount is absent it is derived: with total_quota 10 and claimed_count 3 it is
     * 7. With both missing it is 0.
     */
    private fun parseCoupon(raw: Any?): CouponItem? {
        val m = raw as? Map<*, *> ?: return null
        return CouponItem(
            m["id"] as? String ?: return null,
            m["name"] as? String ?: "",
            m["coupon_type"] as? String ?: "fixed",
            (m["value_cents"] as? Number)?.toInt() ?: 0,
            (m["total_quota"] as? Number)?.toInt() ?: 0,
            (m["claimed_count"] as? Number)?.toInt() ?: 0,
            (m["per_user_limit"] as? Number)?.toInt() ?: 1,
            (m["remainingCount"] as? Number)?.toInt()
                ?: (((m["total_quota"] as? Number)?.toInt() ?: 0) - ((m["claimed_count"] as? Number)?.toInt() ?: 0)),
            m["userClaimed"] as? Boolean ?: false,
            m["start_time"] as? String ?: "",
            m["end_time"] as? String ?: ""
        )
    }

    /**
     * claim_id is the only required field; status defaults to "unused" and applicable_plan_types
     * to "all".
     */
    private fun parseClaimedCoupon(raw: Any?): MyCouponItem? {
        val m = raw as? Map<*, *> ?: return null
        return MyCouponItem(
            m["claim_id"] as? String ?: return null,
            m["coupon_id"] as? String ?: "",
            m["coupon_name"] as? String ?: "",
            m["coupon_type"] as? String ?: "fixed",
            (m["value_cents"] as? Number)?.toInt() ?: 0,
            m["claim_code"] as? String ?: "",
            m["status"] as? String ?: "unused",
            m["expires_at"] as? String ?: "",
            m["claimed_at"] as? String ?: "",
            m["applicable_plan_types"] as? String ?: "all"
        )
    }

    /**
     * Each field tries snake_case before camelCase, except isRead, which is read only in
     * camelCase.
     */
    private fun parseNotification(raw: Any?): NotificationItem? {
        val m = raw as? Map<*, *> ?: return null
        return NotificationItem(
            m["id"] as? String ?: return null,
            m["title"] as? String ?: "",
            m["content"] as? String ?: "",
            m["notif_type"] as? String ?: m["notifType"] as? String ?: "announcement",
            m["linked_url"] as? String ?: m["linkedUrl"] as? String ?: "",
            m["linked_promotion_id"] as? String ?: m["linkedPromotionId"] as? String ?: "",
            m["linked_coupon_id"] as? String ?: m["linkedCouponId"] as? String ?: "",
            (m["sort_order"] as? Number)?.toInt() ?: (m["sortOrder"] as? Number)?.toInt() ?: 0,
            m["isRead"] as? Boolean ?: false,
            (m["start_time"] as? Number)?.toLong() ?: (m["startTime"] as? Number)?.toLong() ?: 0L,
            (m["end_time"] as? Number)?.toLong() ?: (m["endTime"] as? Number)?.toLong() ?: 0L
        )
    }

    /**
     * Start and end times are read as strings here, whereas notifications read them as numbers, so
     * a numeric value becomes an empty string.
     */
    private fun parsePromotion(raw: Any?): PromotionItem? {
        val m = raw as? Map<*, *> ?: return null
        return PromotionItem(
            m["id"] as? String ?: return null,
            m["title"] as? String ?: "",
            m["description"] as? String ?: "",
            m["banner_url"] as? String ?: "",
            m["start_time"] as? String ?: "",
            m["end_time"] as? String ?: ""
        )
    }
}
