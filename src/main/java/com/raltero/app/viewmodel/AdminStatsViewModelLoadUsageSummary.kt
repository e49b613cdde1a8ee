package com.raltero.app.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Builds one UsageSummary from three lists in a single response: featureStats, loginStats and
 * userFeatureStats.
 */
fun AdminStatsViewModel.loadUsageSummary(startDate: String, endDate: String) {
    viewModelScope.launch {
        saving.value = true
        savedMessage.value = null
        try {
            val result = backendService.getUsageSummary(startDate, endDate)
            if (result.isSuccess) {
                @Suppress("UNCHECKED_CAST")
                val response = result.getOrNull() as Map<String, Any?>
                // Each section is optional. An absent or non-list section becomes empty, so the
                // summary is still set when only some sections arrive.
                val featureList = (response["featureStats"] as? List<Any?>)?.mapNotNull { item ->
                    @Suppress("UNCHECKED_CAST")
                    val map = item as? Map<String, Any?> ?: return@mapNotNull null
                    // The constructor parameters user_count, login_count and use_count are
                    // snake_case, matching the response keys. Renaming a key here does not rename
                    // the parameter.
                    FeatureStat(
                        feature = map["feature"] as? String ?: "",
                        count = (map["count"] as? Number)?.toInt() ?: 0,
                        user_count = (map["user_count"] as? Number)?.toInt() ?: 0,
                    )
                } ?: emptyList()
                val loginList = (response["loginStats"] as? List<Any?>)?.mapNotNull { item ->
                    @Suppress("UNCHECKED_CAST")
                    val map = item as? Map<String, Any?> ?: return@mapNotNull null
                    LoginStat(
                        login_count = (map["login_count"] as? Number)?.toInt() ?: 0,
                        userId = map["user_id"] as? String ?: "",
                        nickname = map["nickname"] as? String ?: "未知",
                        phone = map["phone"] as? String ?: "",
                        lastLogin = map["last_login"] as? String ?: "",
                        deviceModel = map["device_model"] as? String ?: "",
                        deviceSn = map["device_sn"] as? String ?: "",
                    )
                } ?: emptyList()
                val perUserList = (response["userFeatureStats"] as? List<Any?>)?.mapNotNull { item ->
                    @Suppress("UNCHECKED_CAST")
                    val map = item as? Map<String, Any?> ?: return@mapNotNull null
                    UserFeatureStat(
                        use_count = (map["use_count"] as? Number)?.toInt() ?: 0,
                        userId = map["user_id"] as? String ?: "",
                        nickname = map["nickname"] as? String ?: "未知",
                        phone = map["phone"] as? String ?: "",
                        feature = map["feature"] as? String ?: "",
                        lastUse = map["last_use"] as? String ?: "",
                    )
                } ?: emptyList()
                // startDate and endDate come from the response, not from the arguments, and are
                // empty if absent.
                summary.value = UsageSummary(
                    startDate = response["startDate"] as? String ?: "",
                    endDate = response["endDate"] as? String ?: "",
                    featureStats = featureList,
                    loginStats = loginList,
                    userFeatureStats = perUserList,
                )
                // The log counts features and login users only, not per-user feature rows.
                Log.i("AdminStatsViewModel", "loaded usage summary: ${featureList.size} features, ${loginList.size} login users")
            }
            // A failed Result leaves the previous summary in place.
            result.exceptionOrNull()?.let { e ->
                savedMessage.value = "加载汇总失 ${e.message}"
                Log.w("AdminStatsViewModel", "loadUsageSummary failed: ${e.message}")
            }
        } catch (e: Exception) {
            savedMessage.value = "加载异常: ${e.message}"
        } finally {
            saving.value = false
        }
    }
}
