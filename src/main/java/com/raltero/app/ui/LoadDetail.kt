/*
 * Fetches a session's detail from the backend, parses it, merges in role assignments stored in the
 * local database and publishes the result to Compose state. detailLoading is set on entry and
 * cleared in finally, and detailError is reset first so an earlier message does not remain. A
 * backend failure or a thrown exception becomes detailError text, while a failed local lookup only
 * yields an empty map.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.gson.Gson
import com.raltero.app.RalteRoApp
import com.raltero.app.engine.backend.BackendMarker
import com.raltero.app.engine.backend.CtyunBackendAdapter

/** 拉取会话详情并合并本地角色 */
internal suspend fun loadDetail(
    backend: BackendMarker,
    sessionId: String,
    detailLoading: MutableState<Boolean>,
    detailError: MutableState<String?>,
    context: Context,
    sessionDetail: MutableState<SessionDetail?>,
) {
    detailLoading.value = true
    detailError.value = null
    try {
        // A failed Result stores its message and returns early, and finally still clears the
        // loading flag. A backend that is not a CtyunBackendAdapter throws here and is handled by
        // the catch.
        val detail = (backend as CtyunBackendAdapter).getSessionDetail(sessionId).getOrElse { e ->
            detailError.value = e.message ?: "加载详情失败"
            return
        }
        val parsed = parseDetail(detail)
        val localRoles = loadLocalConfirmedRoles(context, parsed.sessionId)
        // Map plus keeps the right-hand value on duplicate keys, so a locally stored role replaces
        // the remote one for the same key.
        sessionDetail.value = SessionDetail.copyWithConfirmedRoles(parsed, LinkedHashMap(parsed.confirmedRoles + localRoles))
    } catch (e: Exception) {
        detailError.value = e.message ?: "网络错误"
    } finally {
        detailLoading.value = false
    }
}

/**
 * Returns an empty map for a missing session, null or blank JSON, JSON that is not an object, or
 * any exception.
 */
private suspend fun loadLocalConfirmedRoles(context: Context, sessionId: String): Map<String, String> {
    return try {
        val app = context.applicationContext as RalteRoApp
        val session = app.database.sessionDao().getSession(sessionId)
        val json = session?.confirmedRolesJson
        if (session == null || json.isNullOrBlank()) {
            emptyMap()
        } else {
            @Suppress("UNCHECKED_CAST")
            val raw = Gson().fromJson(json, Map::class.java) as? Map<String, Any>
            // Gson reads JSON numbers in an untyped Map as Double, so a stored 1 becomes "1.0".
            raw?.entries?.associate { it.key to it.value.toString() } ?: emptyMap()
        }
    } catch (e: Exception) {
        android.util.Log.w("SessionRecords", "loadLocalConfirmedRoles failed: ${e.message}")
        emptyMap()
    }
}
