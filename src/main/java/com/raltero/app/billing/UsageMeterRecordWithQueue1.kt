/*
 * Records one usage event after flushing any queued ones. If the call succeeds and the record
 * needs a purchase, it reports a quota block unless the member is exempt. If the call fails, it
 * appends the event to a JSON queue in UsageMeter.prefs.
 */
package com.raltero.app.billing

import com.raltero.app.engine.MemberManager
import org.json.JSONArray
import org.json.JSONObject

/** 记录使用（带离线队列） */
internal suspend fun recordWithQueueBody(
    featureId: String,
    quotaType: String?,
    amount: Int
) {
    // 先尝试上报之前队列
    UsageMeter.flushPending()
    val result = SubscriptionManager.recordUsage(amount, featureId, quotaType)
    result.fold(
        onSuccess = { record ->
            if (record.needsPurchase) {
                // 免额度用户不上报额度拦截
                if (!MemberManager.isAiQuotaExempt()) {
                    // When quotaType is null, featureId is reported as the quota key.
                    SubscriptionManager.reportQuotaBlocked(quotaType ?: featureId, featureId)
                }
            }
        },
        onFailure = {
            // 上报失败：入队稍后补传
            try {
                val arr = JSONArray(UsageMeter.prefs.getString("pending", "[]") ?: "[]")
                // The oldest entry is dropped once 200 are queued, so 200 becomes 199 and then 200
                // after the append.
                if (arr.length() >= 200) arr.remove(0) // 上限200
                val item = JSONObject()
                item.put("featureId", featureId)
                item.put("quotaType", quotaType ?: "")
                item.put("amount", amount)
                arr.put(item)
                UsageMeter.prefs.edit().putString("pending", arr.toString()).apply()
            } catch (_: Exception) {}
        }
    )
}
