/*
 * Persists a session's engine-id-to-UUID map as JSON on its session row, logging any failure
 * instead of throwing.
 */
package com.raltero.app.viewmodel

import android.util.Log
import org.json.JSONObject

private suspend fun SessionViewModel.saveRealtimeVoiceprintMap(
        sessionId: String, map: Map<Int, String>) {
        try {
            // Unknown session ids return early without writing or logging.
            val session = database.sessionDao().getSession(sessionId) ?: return
            val json = JSONObject()
            // Int keys become strings, so id 3 maps to key "3".
            for ((id, uuid) in map) json.put(id.toString(), uuid)
            database.sessionDao().updateSession(session.copy(voiceprintIdMapJson = json.toString()))
            appendDiagLog("persistRealtimeVoiceprintMap: session=$sessionId 已持久化 ${map.size} 条引擎 id→UUID 映射")
        } catch (e: Exception) { Log.e("SessionViewModel", "persistRealtimeVoiceprintMap failed: ${e.message}", e) }
    }
