package com.raltero.app.engine.innovation

import android.util.Log
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.backend.BackendFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 主动召回服务。
 * 获取召回上下文（recallContext）与客户画像信息。
 */
object ProactiveRecallService {

    /**
     * 获取召回上下文。
     *
     * @param query        查询内容
     * @param customerId   当前聊天客户 ID（可选）
     * @param scene        当前场景 ID（可选）
     * @param topic        话题（可选）
     * @param userId       用户 ID，为空时使用当前登录用户
     * @param limit        召回条数上限
     * @return RecallResult，失败时返回空结果
     */
    suspend fun recall(
        query: String = "",
        customerId: String = "",
        scene: String = "",
        topic: String = "",
        userId: String = "",
        limit: Int = 5
    ): RecallResult {
        // When no userId is passed, falls back to the backend client's user ID, then to
        // CloudService's auth token.
        val effectiveUserId = userId.ifBlank {
            BackendFactory.getBackend()?.getApiClient()?.getUserId() ?: CloudService.getAuthToken()
        }
        // With no usable ID after the fallback, an empty result is returned without fetching.
        if (effectiveUserId.isBlank()) {
            Log.w("ProactiveRecall", "recall: userId is blank")
            return RecallResult()
        }

        // Any exception from the fetch is logged and turned into an empty RecallResult, so callers
        // get an empty result instead of an exception.
        return try {
            withContext(Dispatchers.IO) { fetchRecall(query, effectiveUserId, customerId, scene, topic, limit) }
        } catch (e: Exception) {
            Log.e("ProactiveRecall", "recall failed: ${e.message}", e)
            RecallResult()
        }
    }

    /**
     * 根据客户 ID 列表召回客户画像上下文。
     *
     * @return 客户画像信息，列表为空、用户 ID 为空或失败时返回空字符串
     */
    suspend fun recallCustomerProfiles(
        userId: String,
        customerIds: List<String>
    ): String {
        // An empty list returns before the user ID is resolved, so no backend lookup happens.
        if (customerIds.isEmpty()) return ""

        val effectiveUserId = userId.ifBlank {
            BackendFactory.getBackend()?.getApiClient()?.getUserId() ?: CloudService.getAuthToken()
        }
        if (effectiveUserId.isBlank()) return ""

        return try {
            withContext(Dispatchers.IO) {
                fetchCustomerProfiles(customerIds, effectiveUserId)
            }
        } catch (e: Exception) {
            Log.e("ProactiveRecall", "recallCustomerProfiles failed: ${e.message}")
            ""
        }
    }

    suspend fun recallForSession(
        query: String,
        customerIds: List<String>,
        scene: String,
        userId: String
    ): String {
        return try {
            // Only the first customer ID is used; an empty list sends a blank customer ID. The
            // limit stays at the default 5.
            val recall = recall(query = query, customerId = customerIds.firstOrNull() ?: "", scene = scene, userId = userId)
            recall.recallContext
        } catch (_: Exception) {
            ""
        }
    }
}
