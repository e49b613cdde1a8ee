package com.raltero.app.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Loads up to 100 usage entries from page 1 into usageLogs. Date range, user and feature are
 * passed straight through to getUsageLogs.
 */
fun AdminStatsViewModel.loadUsageLogs(startDate: String, endDate: String, userId: String, feature: String) {
    viewModelScope.launch {
        saving.value = true
        savedMessage.value = null
        try {
            val result = backendService.getUsageLogs(startDate, endDate, userId, feature, 1, 100)
            if (result.isSuccess) {
                @Suppress("UNCHECKED_CAST")
                val response = result.getOrNull() as Map<String, Any?>
                // A missing or non-list "list" gives an empty list. Entries that are not maps are
                // skipped.
                val list = response["list"] as? List<Any?> ?: emptyList()
                usageLogs.value = list.mapNotNull { item ->
                    @Suppress("UNCHECKED_CAST")
                    val map = item as? Map<String, Any?> ?: return@mapNotNull null
                    // Same key scheme as the login logs: snake_case apart from createdAtStr.
                    UsageLogEntry(
                        userId = map["user_id"] as? String ?: "",
                        nickname = map["nickname"] as? String ?: "未知",
                        phone = map["phone"] as? String ?: "",
                        feature = map["feature"] as? String ?: "",
                        detail = map["detail"] as? String ?: "",
                        deviceModel = map["device_model"] as? String ?: "",
                        deviceSn = map["device_sn"] as? String ?: "",
                        appVersion = map["app_version"] as? String ?: "",
                        ipAddress = map["ip_address"] as? String ?: "",
                        createdAtStr = map["createdAtStr"] as? String ?: "",
                    )
                }
                Log.i("AdminStatsViewModel", "loaded ${usageLogs.value.size} usage logs")
            }
            result.exceptionOrNull()?.let { e ->
                savedMessage.value = "加载使用日志失败: ${e.message}"
                Log.w("AdminStatsViewModel", "loadUsageLogs failed: ${e.message}")
            }
        } catch (e: Exception) {
            // Reported in savedMessage without a log line.
            savedMessage.value = "加载异常: ${e.message}"
        } finally {
            saving.value = false
        }
    }
}
