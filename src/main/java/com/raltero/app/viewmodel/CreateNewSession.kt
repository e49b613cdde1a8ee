/*
 * Starts a new session for the view model. If the current session exists, has no messages and is
 * not completed, it is kept and no new session is made. Otherwise a session row is built from the
 * resolved scene and user, stored, and published to the UI state. The location is then saved in
 * the background.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.SessionPrefs
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.Session
import com.raltero.app.engine.backend.BackendFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun SessionViewModel.createNewSession(scope: CoroutineScope) {
    val current = uiState.value
    // An existing session without messages is reused instead of creating another one
    if (current.sessionId.isNotBlank()) {
        val existing = database.sessionDao().getSession(current.sessionId)
        if (existing != null) {
            val msgs = database.messageDao().getMessagesList(current.sessionId)
            if (msgs.isEmpty() && existing.status != "completed") {
                Log.i("SessionViewModel", "createNewSession reuse existing empty session: ${current.sessionId} (msgCount=0)")
                return
            }
        }
    }

    // The id is the current epoch milliseconds after a fixed prefix.
    val sessionId = "sess_${System.currentTimeMillis()}"

    val lastScene = try {
        SessionPrefs.loadLastScene(getApplication())
    } catch (_: Exception) { null }

    // A non-null currentSessionId is used as the scene key. Otherwise the first element of the
    // saved last scene is used. Null means no scene is known, including when loading the last
    // scene threw.
    val routerScene: String? = currentSessionId ?: lastScene?.first

    val SCENE_NAMES = mapOf(
        "medical" to "医疗问诊", "legal" to "法律咨询", "insurance" to "保险理赔",
        "education" to "教育咨询", "psychology" to "心理咨询", "realestate" to "房产交易",
        "finance" to "理财服务", "hr" to "人力资源", "social" to "社工服务",
        "publichealth" to "公卫流调", "sales" to "销售客服", "interview" to "采访访谈"
    )

    // For example, "legal" takes its name from the map. An unmapped key falls back to the saved
    // scene's second element, then to the default name. A null key or "more" always uses the
    // default.
    val sceneName = if (routerScene != null && routerScene != "more") {
        SCENE_NAMES[routerScene] ?: lastScene?.second ?: "通用沟通"
    } else { "通用沟通" }

    val scene = routerScene ?: ""
    // The backend's API client user id is preferred, and CloudService's user id is the fallback.
    val userId = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
    val session = Session(id = sessionId, sceneId = scene, sceneName = sceneName, creatorId = userId)
    database.sessionDao().insertSession(session)

    uiState.update {
        it.copy(
            sessionId = sessionId,
            sceneId = scene, sceneName = sceneName,
            sceneDetected = routerScene != null && routerScene != "more"
        )
    }

    // Speaker names are applied only under the same condition that sets sceneDetected.
    if (routerScene != null && routerScene != "more") { applySpeakerNames() }

    // Saving the location runs on IO in the caller's scope, so this function returns without
    // waiting for it.
    scope.launch(Dispatchers.IO) {
        saveSessionLocation(sessionId)
    }
}
