/*
 * Checks the knowledge agent's private preferences for a stored review history at startup and only
 * logs the outcome; the stored string itself is not kept.
 */
package com.raltero.app.agent.impl

import android.content.Context
import android.util.Log
import com.raltero.app.RalteRoApp

/** 初始化时加载 review history */
internal class ReviewHistoryLoader(private val agent: KnowledgeManagementAgent) {
    operator fun invoke() {
        try {
            val appCtx = RalteRoApp.instance
            val prefs = appCtx.getSharedPreferences("knowledge_agent", Context.MODE_PRIVATE)
            // A missing key yields null, so nothing is logged.
            prefs.getString("review_history", null)?.let {
                Log.i(agent.logTag, "Loaded review history")
            }
        } catch (e: Exception) {
            Log.w(agent.logTag, "Failed to load history: ${e.message}")
        }
    }
}
