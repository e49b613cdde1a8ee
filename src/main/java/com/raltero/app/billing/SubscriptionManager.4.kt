package com.raltero.app.billing

import android.util.Log
import com.raltero.app.engine.OrganizationManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 计费管理器（单例对象）
 *
 * 对接云端计费后端：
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
    suspend fun recordUsage(amount: Int, quotaType: String?, featureId: String): Result<RecordUsageResult> =
        withContext(Dispatchers.IO) {
            // amount ≤ 0 直接返回 ok=true，不发网络
            if (amount <= 0) {
                // This check runs before the featureId check, so a blank featureId with amount 0
                // still succeeds.
                return@withContext Result.success(RecordUsageResult(ok = true, needsPurchase = false, reason = "", remaining = getQuotaRemaining(quotaType)))
            }
            // featureId 不能为空
            if (featureId.isBlank()) {
                return@withContext Result.failure(IllegalArgumentException("缺少 featureId"))
            }
            // 本地配额熔断：对应 quotaType 余额 <= 0 且用户已订阅 → 需要购买资源包（不发网络）
            if (quotaType != null && getQuotaRemaining(quotaType) <= 0 && currentSubscription.get()?.subscribed == true) {
                return@withContext Result.success(RecordUsageResult(ok = false, needsPurchase = true, reason = "quota_exhausted", remaining = 0))
            }
            syncUserId()
            val body = mapOf(
                "featureId" to featureId, "quotaType" to (quotaType ?: ""),
                "amount" to amount, "orgId" to OrganizationManager.getCurrentOrgId()
            )
            getApiClient().post("/api/billing/record-usage", body, auth = true).mapCatching { map ->
                val ok = map["ok"] as? Boolean ?: true
                val needsPurchase = map["needsPurchase"] as? Boolean ?: false
                // A missing or non-numeric remaining becomes 0. On ok it is written back as 0, so
                // the next subscribed call for this quota is blocked locally without a request.
                val remaining = (map["remaining"] as? Number)?.toInt() ?: 0
                val reason = map["reason"] as? String ?: ""
                // 后端余额回写本地（remaining<0 时置 1_000_000）
                if (ok && quotaType != null) {
                    val cur = currentSubscription.get()
                    // The server balance is written back only when a subscription snapshot exists.
                    // Before one is loaded, the response is returned but nothing is cached.
                    if (cur != null) {
                        val nq = cur.quota.toMutableMap().apply {
                            // A negative server balance is stored as 1_000_000, e.g. -1 becomes
                            // 1_000_000. The local check above then never blocks that quota until
                            // a non-negative value overwrites it.
                            this[quotaType] = if (remaining < 0) 1_000_000 else remaining
                        }
                        currentSubscription.set(cur.copy(quota = nq))
                    }
                }
                RecordUsageResult(ok = ok, needsPurchase = needsPurchase, reason = reason, remaining = if (remaining < 0) 1_000_000 else remaining)
            }.recoverCatching { e ->
                // fail-closed 兜底：保守返回 ok=false，不在本地放行
                Log.w("SubscriptionManager", "recordUsage 异常（fail-closed，诚实返回 ok=false，服务端台账后续补偿）: ${e.message}")
                // Nothing was written back on this path, so remaining is the last locally cached
                // balance.
                RecordUsageResult(ok = false, needsPurchase = false, reason = "network_error", remaining = getQuotaRemaining(quotaType))
            }
        }

    // ─────────────────────────────────────────
    //  loadConfig / loadMySubscription / refresh
    // ─────────────────────────────────────────

    /**
     * 拉取云端计费配置（featureIds / keySlots / rateLimiting）。
     * 失败仅记录日志，沿用 BillingConstants 默认值。
     */
    suspend fun loadConfig(): Result<Unit> =
        runCatching {
            val a = getApiClient().get("/api/billing/config", auth = true) as? Map<*, *> ?: mapOf<String, Any>()
            val fs = a["featureIds"] as? List<*>
            val ks = a["keySlots"] as? Map<*, *>
            val rl = a["rateLimiting"] as? Map<*, *>
            featureIds = if (fs != null) fs.map { it.toString() } else BillingConstants.FEATURE_IDS
            keySlots = KeySlots(
                minKeys = (ks?.get("minKeys") as? Number)?.toInt() ?: BillingConstants.KEY_SLOTS.minKeys,
                maxKeys = (ks?.get("maxKeys") as? Number)?.toInt() ?: BillingConstants.KEY_SLOTS.maxKeys,
                maxConcurrentPerKey = (rl?.get("maxConcurrentPerKey") as? Number)?.toInt()
                    ?: BillingConstants.KEY_SLOTS.maxConcurrentPerKey
            )
            // This is set only after every field has been assigned. If anything above throws, the
            // fields keep their previous values, and the error is logged and recovered.
            configLoaded = true
        }.recoverCatching { e ->
            Log.e("SubscriptionManager", "loadConfig 异常（fail-closed，沿用 BillingConstants 静态默认）: ${e.message}")
        }

    /**
     * 拉取当前订阅状态。
     * 失败时按未订阅处理（不崩溃不阻塞）。
     */
    suspend fun loadMySubscription(): Result<Unit> =
        runCatching {
            val a = getApiClient().get("/api/billing/my-subscription", auth = true) as? Map<*, *> ?: mapOf<String, Any>()
            currentSubscription.set(a.toMySubscription())
            subscriptionInitialized = true
        }.recoverCatching { e ->
            Log.e("SubscriptionManager", "loadMySubscription 异常（fail-closed，按未订阅处理）: ${e.message}")
            // Failure falls back to defaultSubscription but still marks the state initialized. The
            // flag therefore means "attempted", not "loaded from server".
            currentSubscription.set(defaultSubscription)
            subscriptionInitialized = true
        }

    suspend fun refresh(): Result<Unit> =
        withContext(Dispatchers.IO) {
            val cfg = loadConfig()
            val sub = loadMySubscription()
            // 两者皆失败才算 refresh 失败
            when {
                // The config error is preferred when reporting, and the generic exception is used
                // only if it carries none.
                cfg.isFailure && sub.isFailure -> Result.failure(cfg.exceptionOrNull() ?: Exception("billing load failed"))
                else -> Result.success(Unit)
            }
        }

    // ─────────────────────────────────────────
    //  markNotificationRead / markLogout
    // ─────────────────────────────────────────

    suspend fun markNotificationRead(notificationId: String): Result<Boolean> =
        withContext(Dispatchers.IO) {
            syncUserId()
            getApiClient().post("/api/billing/notifications/mark-read", mapOf("notificationId" to notificationId), auth = true)
                .mapCatching { (it["ok"] as? Boolean) ?: false }
        }

    suspend fun markLogout(): Result<Boolean> =
        withContext(Dispatchers.IO) {
            syncUserId()
            getApiClient().post("/api/billing/auth/logout", emptyMap<String, Any>(), auth = true)
                .mapCatching { (it["ok"] as? Boolean) ?: false }
        }

    // ─────────────────────────────────────────
    //  purchaseResourcePack —— 购买额外资源包
    // ─────────────────────────────────────────

    suspend fun purchaseResourcePack(packId: String): Result<SubscribeResult> =
        withContext(Dispatchers.IO) {
            syncUserId()
            val orgId = OrganizationManager.getCurrentOrgId()
            getApiClient().post("/api/billing/purchase-resource-pack", mapOf("packId" to packId, "orgId" to orgId), auth = true)
                .mapCatching { parsePaymentResult(it) }
        }
}
