package com.raltero.app.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Loads up to 100 login entries from page 1 into loginLogs. It uses saving and savedMessage, not
 * the loading and selectedMessage pair used by loadAllStats.
 */
fun AdminStatsViewModel.loadLoginLogs(startDate: String, endDate: String, userId: String) {
    viewModelScope.launch {
        saving.value = true
        savedMessage.value = null
        try {
            val result = backendService.getLoginLogs(startDate, endDate, userId, 1, 100)
            if (result.isSuccess) {
                @Suppress("UNCHECKED_CAST")
                val response = result.getOrNull() as Map<String, Any?>
                // Only the "list" key is read. A missing or non-list value gives an empty list.
                val list = response["list"] as? List<Any?> ?: emptyList()
                loginLogs.value = list.mapNotNull { item ->
                    @Suppress("UNCHECKED_CAST")
                    val map = item as? Map<String, Any?> ?: return@mapNotNull null
                    // Keys are snake_case except createdAtStr. Absent fields become empty strings,
                    // and nickname becomes "未知".
                    LoginLogEntry(
                        userId = map["user_id"] as? String ?: "",
                        nickname = map["nickname"] as? String ?: "未知",
                        phone = map["phone"] as? String ?: "",
                        deviceModel = map["device_model"] as? String ?: "",
                        deviceSn = map["device_sn"] as? String ?: "",
                        appVersion = map["app_version"] as? String ?: "",
                        osVersion = map["os_version"] as? String ?: "",
                        loginMethod = map["login_method"] as? String ?: "",
                        ipAddress = map["ip_address"] as? String ?: "",
                        createdAtStr = map["createdAtStr"] as? String ?: "",
                    )
                }
                Log.i("AdminStatsViewModel", "loaded ${loginLogs.value.size} login logs")
            }
            result.exceptionOrNull()?.let { e ->
                savedMessage.value = "加载登录日志失败: ${e.message}"
                Log.w("AdminStatsViewModel", "loadLoginLogs failed: ${e.message}")
            }
        } catch (e: Exception) {
            // Exceptions here, including a failed cast of the response, are reported but not
            // logged.
            savedMessage.value = "加载异常: ${e.message}"
        } finally {
            saving.value = false
        }
    }
}
