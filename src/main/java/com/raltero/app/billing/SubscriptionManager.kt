package com.raltero.app.billing

import com.raltero.app.ApiEndpoints
import com.raltero.app.engine.backend.ApiClient
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 订阅管理器 — 纯HTTP API实现
 */
object SubscriptionManager {

    // Reuse the active backend's client when available, otherwise build one for the default endpoint
    private val apiClientLazy: ApiClient by lazy {
        // Resolved once on first use, so a backend that BackendFactory switches to later is not
        // picked up. Any client that is not a CtyunBackendAdapter falls back to a fresh client on
        // the default base URL.
        val b = BackendFactory.client as? CtyunBackendAdapter
        b?.api ?: ApiClient(ApiEndpoints.BASE_URL)
    }
    private val api: ApiClient get() = apiClientLazy

    /** 同步用户ID */
    private fun syncUserId() {
        val userId = AccountStore.getDeviceId()
        com.raltero.app.engine.backend.AccountService.setUserId(userId)
    }

    /**
     * 计费周期
     */
    enum class BillingCycle(val key: String, val label: String) {
        MONTHLY("monthly", "按月"),
        QUARTERLY("quarterly", "按季"),
        YEARLY("yearly", "按年")
    }

    /**
     * 配额类型
     */
    enum class QuotaType(val key: String, val label: String) {
        TTS_MINUTES("tts_minutes", "TTS 时长"),
        ASR_MINUTES("asr_minutes", "ASR 时长"),
        IMAGE_COUNT("image_count", "图像理解"),
        TEXT_TOKENS("text_tokens", "文本AI Token")
    }

    // ==================== 方案管理 ====================

    /** 方案列表（管理员端） */
    suspend fun adminListPlans(): Result<List<Map<String, Any?>>> = withContext(Dispatchers.IO) {
        // Runs before every request so AccountService holds the current device id as the user id.
        syncUserId()
        // A missing or non-list "list" entry yields an empty list, while request failures stay in
        // the Result.
        api.get("/api/billing/admin/plans/list", auth = true).mapCatching { res ->
            @Suppress("UNCHECKED_CAST")
            (res["list"] as? List<Map<String, Any>>) ?: emptyList()
        }
    }

    /** 删除方案 */
    suspend fun adminDeletePlan(planId: String): Result<Boolean> = withContext(Dispatchers.IO) {
        syncUserId()
        // Success is always true, and errors only arrive as a failed Result.
        api.post("/api/billing/admin/plans/$planId/delete", emptyMap(), auth = true).mapCatching {
            true
        }
    }

    /** 新增/更新方案 */
    suspend fun adminSavePlan(planData: Map<String, Any?>): Result<String> = withContext(Dispatchers.IO) {
        syncUserId()
        // A missing or non-string planId gives an empty string, not a failure.
        api.post("/api/billing/admin/plans", planData, auth = true).mapCatching { res ->
            (res["planId"] as? String) ?: ""
        }
    }

    // ==================== 功能目录 ====================

    /** 功能目录列表 */
    suspend fun adminListFeatures(): Result<List<Map<String, Any?>>> = withContext(Dispatchers.IO) {
        syncUserId()
        // This is the only request here sent with auth = false.
        api.get("/api/billing/features", auth = false).mapCatching { res ->
            @Suppress("UNCHECKED_CAST")
            (res["features"] as? List<Map<String, Any>>) ?: emptyList()
        }
    }

    // ==================== 组织计费绑定 ====================

    /** 组织方案绑定管理 */
    suspend fun adminManageOrgBinding(planId: String, orgId: String, action: String): Result<Boolean> =
        withContext(Dispatchers.IO) {
            syncUserId()
            api.post("/api/billing/admin/plans/$planId/org-bindings", mapOf("orgId" to orgId, "action" to action), auth = true)
                .mapCatching {
                    true
                }
        }
}
