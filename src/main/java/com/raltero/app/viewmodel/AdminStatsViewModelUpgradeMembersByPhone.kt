package com.raltero.app.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Upgrades accounts by phone number. onResult receives exactly one message on every path: success,
 * failed Result, or exception.
 */
fun AdminStatsViewModel.upgradeMembersByPhone(phones: List<String>, memberLevel: String, onResult: (String) -> Unit) {
    viewModelScope.launch {
        loading.value = true
        selectedMessage.value = null
        try {
            val result = backendService.upgradeMembersByPhone(memberLevel, phones)
            if (result.isSuccess) {
                @Suppress("UNCHECKED_CAST")
                val response = result.getOrNull() as Map<String, Any?>
                // upgraded is 0 if missing. notFound entries are joined with ", " into the
                // message.
                val upgraded = (response["upgraded"] as? Number)?.toInt() ?: 0
                @Suppress("UNCHECKED_CAST")
                val notFound = response["notFound"] as? List<Any?>
                val msg = buildString {
                    append("成功升级 $upgraded 个账号")
                    if (notFound != null && notFound.isNotEmpty()) {
                        append("，未找到${notFound.joinToString()}")
                    }
                }
                Log.i("AdminStatsViewModel", "upgradeMembers result: $msg")
                // After reporting, loadAllStats starts its own coroutine to refresh the list, and
                // this one does not wait for it.
                onResult(msg)
                // Auto-refresh stats
                loadAllStats()
            }
            // Only a failure sets selectedMessage. A success reports through onResult alone.
            result.exceptionOrNull()?.let { e ->
                val msg = "升级失败: ${e.message}"
                selectedMessage.value = msg
                onResult(msg)
                Log.w("AdminStatsViewModel", "upgradeMembers failed: ${e.message}")
            }
        } catch (e: Exception) {
            val msg = "升级异常: ${e.message}"
            selectedMessage.value = msg
            onResult(msg)
            Log.e("AdminStatsViewModel", "upgradeMembers error", e)
        } finally {
            loading.value = false
        }
    }
}
