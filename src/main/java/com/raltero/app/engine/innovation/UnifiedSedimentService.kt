/*
 * Stores a chat summary for a messaging app as a memory record through the backend's memory
 * repository. sedimentCommunicationSummary rejects a blank summary and resolves the user id from
 * the argument or the backend config. It then creates a communication_summary record whose tags
 * and JSON metadata carry the app name, the message count and the time range.
 */
package com.raltero.app.engine.innovation

import android.util.Log
import com.google.gson.Gson
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.backend.BackendFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object UnifiedSedimentService {

    /**
     * Returns true only when the repository's create call returns a non-null result. A missing
     * backend or repository gives false, and so does any exception.
     */
    suspend fun sedimentCommunicationSummary(
        appName: String,
        msgCount: Int,
        summary: String,
        startTime: Long,
        endTime: Long,
        userId: String
    ): Boolean {
        if (summary.isBlank()) {
            Log.w("UnifiedSediment", "sedimentCommunicationSummary: content is blank")
            return false
        }
        // A blank userId falls back to the backend config; with no configured user id the call
        // is rejected.
        val resolvedUserId = userId.ifBlank {
            BackendFactory.backend?.config?.userId ?: ""
        }
        if (resolvedUserId.isBlank()) return false
        return try {
            withContext(Dispatchers.IO) {
                // Every metadata value is turned into a string before Gson encodes it, so msgCount
                // 12 is stored as "12". appName is also added to the comma-separated tags and used
                // in the title.
                BackendFactory.backend?.memoryRepo?.create(
                    com.raltero.app.data.backend.QuickMemoryBody(
                        userId = resolvedUserId,
                        type = "communication_summary",
                        content = summary,
                        tags = "sediment,communication-bridge,$appName",
                        metadata = Gson().toJson(
                            mapOf(
                                "appName" to appName,
                                "messageCount" to msgCount.toString(),
                                "summaryTimeStart" to startTime.toString(),
                                "summaryTimeEnd" to endTime.toString()
                            )
                        ),
                        title = "$appName 聊天摘要(${msgCount}条)"
                    )
                ) != null
            }
        } catch (e: Exception) {
            Log.e("UnifiedSediment", "sedimentCommunicationSummary failed: ${e.message}", e)
            false
        }
    }
}
