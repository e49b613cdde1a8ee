/*
 * Keeps a user's membership record and chat messages consistent between the local database and the
 * cloud backend. The membership reset writes straight to the user DAO on the IO dispatcher. The
 * cloud sync checks for an auth token, then refreshes subscriptions and calls loadState. Message
 * uploads turn each message into a map and send it through the backend that BackendFactory
 * returns, or through a new CtyunBackendAdapter when it returns null. Cloud errors are caught and
 * only logged, so callers never see them.
 */
package com.raltero.app.engine

import android.util.Log
import com.raltero.app.RalteRoApp
import com.raltero.app.billing.SubscriptionManager
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.Message
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 会员管理器
 * 负责处理会员升级、云端同步和消息上传
 */
object MemberManager {

    /**
     * 清理本地用户的会员数据，重置为免费状态。
     * 只更新用户记录，不会删除任何用户数据。
     */
    suspend fun cleanupLocalMembership(app: RalteRoApp, uid: String) {
        withContext(Dispatchers.IO) {
            val userDao = app.database.userDao()
            // If no row exists for uid, the block returns without writing, so an unknown uid does
            // nothing.
            val current = userDao.getUser(uid) ?: return@withContext
            // copy keeps every other field of the user, so only the membership fields and
            // updatedAt change.
            userDao.updateUser(
                current.copy(
                    memberLevel = "free",
                    quotaTotalMinutes = 0,
                    quotaUsedMinutes = 0,
                    isLifetime = false,
                    updatedAt = System.currentTimeMillis()
                )
            )
        }
    }

    /**
     * 同步用户云端会员数据
     */
    suspend fun syncFromCloud() {
        val backend = BackendFactory.getBackend()
        // The backend's API client token is used first; CloudService.authToken is used only when
        // the backend, its client or its token is null.
        val token = backend?.getApiClient()?.authToken ?: CloudService.authToken
        // With an empty token the whole sync is skipped, including the subscription refresh.
        if (token.isEmpty()) return
        try {
            SubscriptionManager.refresh()
            // This runs only if refresh did not throw, so a failed refresh leaves the loaded state
            // as it was.
            loadState()
        } catch (e: Exception) {
            Log.e("MemberManager", "Failed to sync member state from cloud: ${e.message}")
        }
    }
    
    /**
     * 实时上传单条消息到云端
     */
    suspend fun uploadMessageToCloud(message: com.raltero.app.data.Message) {
        withContext(Dispatchers.IO) {
            try {
                val backend = BackendFactory.getBackend() ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
                
                // 使用消息携带的 sessionId
                val targetSessionId = message.sessionId
                
                // 通过 backend 接口保存消息
                val msgData = mapOf(
                    "id" to message.id,
                    "role" to message.role,
                    "content" to message.content,
                    "time" to message.time,
                    "timeText" to message.timeText,
                    "speakerId" to message.speakerId,
                    "originalRole" to message.originalRole,
                    "startMs" to message.startMs,
                    "endMs" to message.endMs
                )
                // Unlike uploadToCloud, this map also carries speakerId, originalRole, startMs and
                // endMs.
                backend.saveMessage(targetSessionId, msgData)
                Log.d("MemberManager", "Real-time upload message ${message.id} to cloud OK")
            } catch (e: Exception) {
                Log.e("MemberManager", "Failed to upload message to cloud: ${e.message}")
            }
        }
    }
    
    /**
     * 将本地会话消息上传到云端
     */
    suspend fun uploadToCloud(messages: List<com.raltero.app.data.Message>, sessionId: String) {
        withContext(Dispatchers.IO) {
            for (msg in messages) {
                try {
                    // The backend is looked up again for each message inside the try, so a failure
                    // affects only that message and the loop continues.
                    val backend = BackendFactory.getBackend() ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
                    val msgData = mapOf(
                        "id" to msg.id,
                        "role" to msg.role,
                        "content" to msg.content,
                        "time" to msg.time,
                        "timeText" to msg.timeText
                    )
                    backend.saveMessage(sessionId, msgData)
                } catch (e: Exception) {
                    Log.e("MemberManager", "Failed to upload message ${msg.id}: ${e.message}")
                }
            }
            
            // The count is messages.size, so it also includes messages whose upload failed.
            Log.i("MemberManager", "Uploaded ${messages.size} messages for session $sessionId to cloud")
        }
    }
}
