package com.raltero.app.ui

import android.content.Context
import android.util.Log
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.SpeakerProfileManager
import com.raltero.app.engine.backend.BackendFactory

// Moved out of NavigationKt.kt; LoginInitEffect runs it (loginInitTask4) after sign-in.

/**
 * 云端语音档案同步：登录后从云端同步当前用户的说话人档案
 */
internal suspend fun syncSpeakerProfile(context: Context) {
    try {
        val backend = BackendFactory.backend
        // 无后端用户时使用云服务的默认用户
        val userId = backend?.apiClient?.userId ?: CloudService.userId

        val appState = context.applicationContext as RalteRoApp
        SpeakerProfileManager.setCurrentUser(appState, userId)
        SpeakerProfileManager.syncFromCloud(appState)
        Log.i("Navigation", "Speaker profile synced from cloud for user=$userId")
    } catch (e: Exception) {
        // Failure is only logged; the caller carries on.
        Log.w("Navigation", "Speaker profile sync failed: ${e.message}")
    }
}
