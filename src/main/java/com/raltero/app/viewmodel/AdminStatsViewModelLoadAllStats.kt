package com.raltero.app.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Fetches every user's stats into items. Progress goes through loading and errors through
 * selectedMessage.
 */
fun AdminStatsViewModel.loadAllStats() {
    viewModelScope.launch {
        loading.value = true
        // Clears the previous error so a stale message isn't shown beside fresh data.
        selectedMessage.value = null
        try {
            val result = backendService.getAllUsersStats()
            if (result.isSuccess) {
                @Suppress("UNCHECKED_CAST")
                val response = result.getOrNull() as Map<String, Any?>
                // The list may arrive under "list" or "stats". A missing or non-list value gives
                // an empty list rather than an error.
                val list = (response["list"] ?: response["stats"]) as? List<Any?> ?: emptyList()
                items.value = list.mapNotNull { item ->
                    @Suppress("UNCHECKED_CAST")
                    val map = item as? Map<String, Any?> ?: return@mapNotNull null
                    // Each field tries the camelCase key first, then snake_case. lastLoginAtStr
                    // prefers created_at over last_login_at. An ai_minutes_used of 3 gives 180
                    // seconds. Entries that are not maps are dropped.
                    UserStat(
                        userId = (map["userId"] ?: map["id"]) as? String ?: "",
                        nickname = map["nickname"] as? String ?: "未知",
                        phone = map["phone"] as? String ?: "",
                        memberLevel = (map["memberLevel"] ?: map["member_level"]) as? String ?: "trial",
                        lastLoginAtStr = (map["lastLoginAtStr"] ?: map["created_at"] ?: map["last_login_at"]) as? String ?: "",
                        loginCount = ((map["loginCount"] ?: map["login_count"]) as? Number)?.toInt() ?: 0,
                        // Falls back to AI minutes, converted to seconds
                        ttsPlaybackSeconds = ((map["ttsPlaybackSeconds"] ?: map["tts_playback_seconds"]) as? Number)?.toInt()
                            ?: ((map["ai_minutes_used"] as? Number)?.toInt()?.times(60)
                            ?: 0),
                        totalCommDuration = ((map["totalCommDuration"] ?: map["total_comm_duration"]) as? Number)?.toInt() ?: 0,
                        sessionCount = ((map["sessionCount"] ?: map["session_count"]) as? Number)?.toInt() ?: 0,
                    )
                }
                Log.i("AdminStatsViewModel", "loaded ${items.value.size} users stats")
            }
            // A failed Result leaves items as they were.
            result.exceptionOrNull()?.let { e ->
                selectedMessage.value = "加载失败: ${e.message}"
                Log.w("AdminStatsViewModel", "loadAllStats failed: ${e.message}")
            }
        } catch (e: Exception) {
            selectedMessage.value = "加载异常: ${e.message}"
            Log.e("AdminStatsViewModel", "loadAllStats error", e)
        } finally {
            loading.value = false
        }
    }
}
