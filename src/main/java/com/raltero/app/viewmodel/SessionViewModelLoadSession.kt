/*
 * Restores a stored session into the view model's UI state. It loads the session row and its
 * messages from the local database, and tries a cloud sync only when no messages are stored
 * locally. It then parses the two JSON maps, enriches the confirmed roles with voiceprint data and
 * writes everything into uiState in one update. A missing session returns early and leaves state
 * untouched.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.engine.backend.EngineConstants
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.voiceprint.enrichConfirmedRolesWithVoiceprint
import com.raltero.app.util.CloudSessionSync
import kotlinx.coroutines.flow.update
import org.json.JSONObject

internal suspend fun SessionViewModel.restoreSession(sessionId: String) {
        val session = database.sessionDao().getSession(sessionId) ?: return
        recordedFrames = session.durationSeconds
        var messages = database.messageDao().getMessagesList(sessionId)
        if (messages.isEmpty()) {
            try {
                // Uses the factory's current backend if there is one, otherwise builds a
                // CtyunBackendAdapter with BASE_TAG.
                val backend = BackendFactory.backend
                val api = backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
                val synced = CloudSessionSync.syncMessages(api, database, sessionId)
                // Rereads the messages only when the sync reports rows written; a result of zero
                // keeps the empty list.
                if (synced > 0) {
                    messages = database.messageDao().getMessagesList(sessionId)
                    Log.i("SessionVM", "on-demand cloud sync filled $synced msgs for $sessionId")
                }
            } catch (e: Exception) {
                // Any sync error is logged and swallowed, so the restore goes on with whatever
                // messages exist, possibly none.
                Log.d("SessionVM", "on-demand cloud message sync failed: ${e.message}")
            }
        }
        // Expects a flat JSON object; malformed JSON or any parse error yields an empty map rather
        // than failing the restore.
        val confirmedRoles = if (session.confirmedRolesJson.isNotBlank()) {
            try {
                val json = JSONObject(session.confirmedRolesJson)
                val map = mutableMapOf<String, String>()
                json.keys().forEach { key -> map[key] = json.getString(key) }
                map
            } catch (e: Exception) {
                emptyMap<String, String>()
            }
        } else emptyMap()
        // Parsed the same way and passed to the enrichment as recognizedVoiceprintBySpeaker.
        val voiceprintIdMap = if (session.voiceprintIdMapJson.isNotBlank()) {
            try {
                val json = JSONObject(session.voiceprintIdMapJson)
                val map = mutableMapOf<String, String>()
                json.keys().forEach { key -> map[key] = json.getString(key) }
                map
            } catch (e: Exception) {
                emptyMap<String, String>()
            }
        } else emptyMap()
        val enrichedRoles = enrichConfirmedRolesWithVoiceprint(
            messages = messages, confirmedRoles = confirmedRoles, voiceprintDao = database.voiceprintDao(), recognizedVoiceprintBySpeaker = voiceprintIdMap
        )
        uiState.update { s ->
            s.copy(
                sessionId = sessionId, sceneId = session.sceneId,
                sceneName = session.sceneName, sceneDetected = session.sceneId.isNotEmpty(),
                sessionStatus = session.status.ifBlank { "active" },
                proLabel = session.proLabel,
                cliLabel = session.cliLabel,
                messages = messages,
                confirmedRoles = enrichedRoles,
                selectedRole = session.selectedRole.ifBlank { confirmedRoles.keys.firstOrNull() ?: "speaker" },
                selectedRoleLabel = session.selectedRoleLabel.ifBlank { confirmedRoles.values.firstOrNull() ?: "说话方" },
                roleLocked = session.roleLocked
            )
        }
        // Runs only after uiState holds the restored session, and only when it has a scene.
        if (session.sceneId.isNotEmpty()) applySpeakerNames()
        // A pending_review session is restored like any other; the status only adds a log line.
        if (session.status == "pending_review") {
            Log.i("SessionVM", "Loaded pending_review session: $sessionId, user can continue or finish")
        }
    }
