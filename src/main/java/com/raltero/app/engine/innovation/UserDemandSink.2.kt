package com.raltero.app.engine.innovation

import android.util.Log
import com.google.gson.Gson
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.backend.QuickMemoryBody
import com.raltero.app.engine.backend.BackendFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object UserDemandSink {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later sinks.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val gson = Gson()

    /**
     * Returns at once; the write runs in the background and its result is never reported to the
     * caller.
     */
    fun sink(demandText: String, scene: String) {
        val text = demandText.trim()
        if (text.isBlank()) return
        // Trimmed text longer than 800 characters is dropped silently.
        if (text.length > 800) return

        scope.launch {
            try {
                // Unlike the other sediment paths, a blank config userId also falls back to the
                // auth token.
                val userId = BackendFactory.backend?.config?.userId.orEmpty().ifBlank {
                    CloudService.authToken
                }
                if (userId.isBlank()) return@launch

                val metadata = gson.toJson(
                    mapOf(
                        "scene" to scene,
                        "sinkType" to "request",
                        "ts" to System.currentTimeMillis()
                    )
                )

                BackendFactory.backend?.memoryRepo?.create(
                    QuickMemoryBody(
                        userId = userId,
                        type = "user_demand",
                        content = text,
                        title = text.take(40),
                        tags = "user_demand,$scene",
                        metadata = metadata
                    )
                )
            } catch (e: Exception) {
                Log.w("UserDemandSink", "sink failed: ${e.message}")
            }
        }
    }
}
