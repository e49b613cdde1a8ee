package com.raltero.app.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Loads one user's info and the first 50 sessions into userDetail. Like loadAllStats, it uses
 * loading and selectedMessage.
 */
fun AdminStatsViewModel.loadUserDetail(targetUserId: String) {
    viewModelScope.launch {
        loading.value = true
        selectedMessage.value = null
        try {
            val result = backendService.getUserDetail(targetUserId, 1, 50)
            if (result.isSuccess) {
                @Suppress("UNCHECKED_CAST")
                val response = result.getOrNull() as Map<String, Any?>
                // userInfo is optional. When it is absent, userDetail still gets the sessions with
                // a null userInfo. Only camelCase keys are read here, and this UserStat always has
                // totalCommDuration and sessionCount of 0.
                @Suppress("UNCHECKED_CAST")
                val userStat = (response["userInfo"] as? Map<String, Any?>)?.let { map ->
                    UserStat(
                        userId = map["userId"] as? String ?: "",
                        nickname = map["nickname"] as? String ?: "未知",
                        phone = map["phone"] as? String ?: "",
                        memberLevel = map["memberLevel"] as? String ?: "trial",
                        lastLoginAtStr = map["lastLoginAtStr"] as? String ?: "",
                        loginCount = (map["loginCount"] as? Number)?.toInt() ?: 0,
                        ttsPlaybackSeconds = (map["ttsPlaybackSeconds"] as? Number)?.toInt() ?: 0,
                        totalCommDuration = 0,
                        sessionCount = 0,
                    )
                }
                val sessionsList = (response["sessions"] as? List<Any?>)?.mapNotNull { item ->
                    @Suppress("UNCHECKED_CAST")
                    val map = item as? Map<String, Any?> ?: return@mapNotNull null
                    // A missing sceneName defaults to "通用沟通" and a missing status defaults to
                    // "completed".
                    SessionBrief(
                        sessionId = map["sessionId"] as? String ?: "",
                        sceneName = map["sceneName"] as? String ?: "通用沟通",
                        status = map["status"] as? String ?: "completed",
                        messageCount = (map["messageCount"] as? Number)?.toInt() ?: 0,
                        durationSeconds = (map["durationSeconds"] as? Number)?.toInt() ?: 0,
                        sessionType = map["sessionType"] as? String ?: "",
                        createdAtStr = map["createdAtStr"] as? String ?: "",
                    )
                } ?: emptyList()
                // totalCommDuration is read from the top level of the response and is 0 if absent.
                userDetail.value = UserDetail(
                    userInfo = userStat,
                    sessions = sessionsList,
                    totalCommDuration = (response["totalCommDuration"] as? Number)?.toInt() ?: 0,
                )
                Log.i("AdminStatsViewModel", "loaded detail for user=$targetUserId sessions=${sessionsList.size}")
            }
            result.exceptionOrNull()?.let { e ->
                selectedMessage.value = "加载明细失败: ${e.message}"
                Log.w("AdminStatsViewModel", "loadUserDetail failed: ${e.message}")
            }
        } catch (e: Exception) {
            // This also covers a failed cast of the response, not only errors thrown by the call.
            selectedMessage.value = "加载明细异常: ${e.message}"
            Log.e("AdminStatsViewModel", "loadUserDetail error", e)
        } finally {
            loading.value = false
        }
    }
}
