/*
 * Loads a session's transcript into the report screen state, together with the role labels,
 * confirmed speaker roles, voiceprint ID map and audio location that the screen needs to show it.
 * One coroutine in the view model's scope sets a loading flag, reads the messages and the session
 * from the local database, picks labels from the session or its scene config, and parses the
 * session's JSON role maps. When no local messages exist but the session does, it fetches the
 * session detail from the backend and caches the messages, plus a report if none is stored, before
 * publishing everything in a single state update. An uncaught failure only clears the loading
 * flag.
 */
package com.raltero.app.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.raltero.app.data.Message
import com.raltero.app.data.RespondentInfo
import com.raltero.app.data.Report
import com.raltero.app.engine.voiceprint.enrichConfirmedRolesWithVoiceprint
import com.raltero.app.util.DateUtils
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * As an extension on ReportViewModel it uses the view model's _uiState, database, engine and
 * backendClient; it returns at once while the work runs in viewModelScope, which cancels it when
 * the view model is cleared.
 */
fun ReportViewModel.loadOriginalMessagesJob(sessionId: String) {
    viewModelScope.launch {
        // The flag goes up first so the screen can show progress; both the success path and the
        // outer catch set it back to false.
        _uiState.update { it.copy(isLoadingOriginalMessages = true) }
        try {
            // Declared var because the cloud copy may replace this list further down.
            var messages = database.messageDao().getMessagesList(sessionId)

            // ---- Load session data for role assignment ----
            val session = database.sessionDao().getSession(sessionId)
            // A blank sceneId skips the scene lookup, so the labels fall back to the session
            // values or the built-in strings.
            val scene = if (session != null && session.sceneId.isNotEmpty()) {
                engine.getSceneConfig(session.sceneId)
            } else null

            // A non-blank session label wins, then the scene's label, then the fixed default; for
            // example, a session proLabel of "" with a scene proLabel of "Doctor" gives "Doctor".
            val proLabel = session?.proLabel?.takeIf { it.isNotBlank() }
                ?: scene?.proLabel ?: "服务方"
            val cliLabel = session?.cliLabel?.takeIf { it.isNotBlank() }
                ?: scene?.cliLabel ?: "服务对象"

            // Enrich confirmedRoles with voiceprint data
            val confirmedRoles = if (session != null && session!!.confirmedRolesJson.isNotBlank()) {
                try {
                    val json = org.json.JSONObject(session!!.confirmedRolesJson)
                    val map = mutableMapOf<String, String>()
                    val keys = json.keys()
                    while (keys.hasNext()) {
                        val k = keys.next()
                        map[k] = json.getString(k)
                    }
                    map
                } catch (e: Exception) { emptyMap<String, String>() }
            } else { emptyMap() }

            // Parses the voiceprint map the same way; this copy feeds only the enrichment call
            // below.
            val voiceprintIdMap = if (session != null && session!!.voiceprintIdMapJson.isNotBlank()) {
                try {
                    val json = org.json.JSONObject(session!!.voiceprintIdMapJson)
                    val map = mutableMapOf<String, String>()
                    val keys = json.keys()
                    while (keys.hasNext()) {
                        val k = keys.next()
                        map[k] = json.getString(k)
                    }
                    map
                } catch (e: Exception) { emptyMap<String, String>() }
            } else { emptyMap() }

            // Receives the message list as it was read from the database at this point, before any
            // cloud fetch below replaces it.
            val enrichedConfirmedRoles = enrichConfirmedRolesWithVoiceprint(
                messages, confirmedRoles, database.voiceprintDao(), voiceprintIdMap)

            android.util.Log.i("ReportVM", "loadOriginalMessages: sessionId=$sessionId, found ${messages.size} messages, proLabel=$proLabel, cliLabel=$cliLabel")

            // If local messages are empty, try fetching from cloud
            if (messages.isEmpty() && session != null) {
                android.util.Log.w("ReportVM", "Messages empty but session exists, fetching from cloud...")
                // The cloud path runs only when the local list is empty and the session row
                // exists; without a session nothing is fetched.
                try {
                    // A failed Result is logged in the else branch, and a thrown exception is
                    // caught at the end of this block; neither stops the load, so the screen still
                    // gets the local state.
                    val cloudResult = backendClient.getSessionDetail(sessionId)
                    if (cloudResult.isSuccess) {
                        // The payload is handled as a loose map; a payload that is not a map, or
                        // one with no "messages" list, gives an empty list and nothing is cached.
                        val data = cloudResult.getOrNull() as? Map<*, *>
                        val cloudMessages = (data?.get("messages") as? List<*>) ?: emptyList<Any>()
                        @Suppress("UNCHECKED_CAST")
                        val cloudReport = data?.get("report") as? Map<String, Any?>

                        // Cache messages locally
                        if (cloudMessages.isNotEmpty()) {
                            // Each entry is cast to a Map, so an entry that is not a map throws
                            // and the catch below skips the rest of the cloud caching. IDs come
                            // from the session and list position: the third entry of session "s1"
                            // becomes "msg_s1_2". Missing strings become "" and missing numbers
                            // become 0.
                            val msgList = cloudMessages.mapIndexed { index, m ->
                                (m as Map<*, *>).let { msg ->
                                    Message(
                                        id = "msg_${sessionId}_$index",
                                        sessionId = sessionId,
                                        role = msg["role"]?.toString() ?: "",
                                        content = msg["content"]?.toString() ?: "",
                                        time = (msg["time"] as? Number)?.toLong() ?: 0L,
                                        timeText = msg["timeText"]?.toString() ?: "",
                                        originalRole = msg["originalRole"]?.toString(),
                                        speakerId = msg["speakerId"]?.toString() ?: "",
                                        startMs = (msg["startMs"] as? Number)?.toLong() ?: 0L,
                                        endMs = (msg["endMs"] as? Number)?.toLong() ?: 0L,
                                    )
                                }
                            }
                            // The messages are stored before the in-memory list is replaced, so a
                            // later load finds them locally and skips the cloud.
                            database.messageDao().insertMessages(msgList)
                            messages = msgList
                            android.util.Log.i("ReportVM", "Cached ${msgList.size} messages from cloud")
                        }

                        // Cache report locally
                        if (cloudReport != null && cloudReport.isNotEmpty()) {
                            // A missing respondentInfo becomes an empty map, which leaves every
                            // RespondentInfo field as "".
                            val respondentInfo = (cloudReport["respondentInfo"] as? Map<*, *>) ?: emptyMap<String, Any>()
                            @Suppress("UNCHECKED_CAST")
                            val reportContent = (cloudReport["content"] as? Map<String, Any?>) ?: cloudReport
                            val existingReport = database.reportDao().getReportForSession(sessionId)
                            // A report already stored for the session is left as it is; only a
                            // session without a report gets the cloud copy.
                            if (existingReport == null) {
                                // Content values are turned into strings, with null becoming "".
                                val reportEntity = Report(
                                    id = "rpt_${System.currentTimeMillis()}",
                                    sessionId = sessionId,
                                    sceneId = session.sceneId,
                                    sceneName = session.sceneName,
                                    content = reportContent.mapValues { it.value?.toString() ?: "" },
                                    respondentInfo = RespondentInfo(
                                        name = respondentInfo["name"]?.toString() ?: "",
                                        phone = respondentInfo["phone"]?.toString() ?: "",
                                        address = respondentInfo["address"]?.toString() ?: "",
                                        age = respondentInfo["age"]?.toString() ?: "",
                                        position = respondentInfo["position"]?.toString() ?: "",
                                        gender = respondentInfo["gender"]?.toString() ?: "",
                                        department = respondentInfo["department"]?.toString() ?: "",
                                    ),
                                    createdAtStr = DateUtils.formatNow(),
                                    createdAt = System.currentTimeMillis()
                                )
                                database.reportDao().insertReport(reportEntity)
                                android.util.Log.i("ReportVM", "Cached report from cloud for session $sessionId")
                            }
                        }
                    } else {
                        android.util.Log.w("ReportVM", "Cloud getSessionDetail failed: ${cloudResult.exceptionOrNull()?.message}")
                    }
                } catch (e: Exception) {
                    android.util.Log.w("ReportVM", "Fetch from cloud failed: ${e.message}")
                }
            }

            val audioUri = if (session != null && session.audioUri.isNotBlank()) {
                session.audioUri
            } else {
                "file://${getApplication<Application>().filesDir}/recordings/${sessionId}.wav"
            }

            // Load voiceprint ID map
            val finalVoiceprintIdMap = if (session != null && session.voiceprintIdMapJson.isNotBlank()) {
                try {
                    val json = org.json.JSONObject(session.voiceprintIdMapJson)
                    val map = mutableMapOf<String, String>()
                    val keys = json.keys()
                    while (keys.hasNext()) {
                        val k = keys.next()
                        map[k] = json.getString(k)
                    }
                    map
                } catch (e: Exception) { emptyMap<String, String>() }
            } else { emptyMap() }

            // One update publishes every field together and clears the loading flag in the same
            // step.
            _uiState.update {
                it.copy(
                    originalMessages = messages,
                    isLoadingOriginalMessages = false,
                    proLabel = proLabel,
                    cliLabel = cliLabel,
                    confirmedRoles = enrichedConfirmedRoles,
                    voiceprintIdMap = finalVoiceprintIdMap,
                    sessionAudioUri = audioUri
                )
            }
        } catch (e: Exception) {
            // Database or parsing errors outside the inner try end up here; the state keeps its
            // earlier messages and labels, and only the loading flag is cleared.
            android.util.Log.e("ReportVM", "loadOriginalMessages failed: ${e.message}")
            _uiState.update { it.copy(isLoadingOriginalMessages = false) }
        }
    }
}
