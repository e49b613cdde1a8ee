package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.AppDatabase
import com.raltero.app.engine.KnowledgeExtractor
import com.raltero.app.engine.backend.BackendFactory
import kotlinx.coroutines.coroutineScope

/**
 * SessionViewModel — 停止录音后更新会话状态并自动提取知识点
 */
class SessionViewModel(private val database: AppDatabase) {

    /**
     * 仅停止录音：DB状态 pending_review → 知识点自动提取
     */
    suspend fun stopRecordingOnly(sid: String) {
        coroutineScope {
            // 1. 状态 → pending_review
            try {
                val session = database.sessionDao().getSession(sid)
                // Only an active session moves to pending_review. A missing session or any other
                // status is left unchanged, and extraction below still runs.
                if (session != null && session.status == "active") {
                    database.sessionDao().updateStatus(sid, "pending_review")
                    Log.i(TAG, "Session $sid status -> pending_review (recording stopped)")
                }
            } catch (e: Exception) {
                // A failed status update is only logged, so extraction is still attempted.
                Log.w(TAG, "Failed to update status to pending_review: ${e.message}")
            }

            // 2. 知识点自动提取：从本地 DB 中的对话内容提取
            try {
                val msgs = database.messageDao().getMessagesList(sid)
                if (msgs.isNotEmpty()) {
                    val extractor = KnowledgeExtractor()
                    // The user id comes from the backend client when both it and its apiClient
                    // exist, otherwise from CloudService.
                    val items = extractor.extractItems(
                        msgs,
                        BackendFactory.client?.apiClient?.userId ?: CloudService.userId,
                        sid
                    ) { prompt -> requestCompletion(prompt) }
                    if (items.isNotEmpty()) {
                        database.personalKnowledgeDao().insertItems(items)
                        Log.i(TAG, "T1.4 auto-extract: session=$sid items=${items.size}")
                    }
                }
            } catch (t: Throwable) {
                // Extraction errors are logged and never rethrown.
                Log.w(TAG, "T1.4 auto-extract failed: ${t.message}")
            }
        }
    }

    companion object {
        private const val TAG = "SessionViewModel"
    }
}
