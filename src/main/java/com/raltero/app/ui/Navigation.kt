/*
 * Pulls the signed-in user's session records from the cloud backend and merges them into the local
 * session store. It first waits for the backend login to answer a small probe request. It then
 * reads the records page by page, inserting sessions not yet stored locally and updating stored
 * ones when the cloud copy is further along. All failures end in a log line, and none are passed
 * back to the caller.
 */
package com.raltero.app.ui

import com.raltero.app.RalteRoApp
import com.raltero.app.data.Session
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants

/**
 * Any Exception raised inside is caught and logged, so callers get no error result, only log
 * output.
 */
internal suspend fun syncCloudSessions(context: android.content.Context) {
    try {
        val app = context.applicationContext as RalteRoApp
        val db = app.database
        // Uses the factory's shared backend when one is set, or else builds a new adapter with the
        // base tag; either way the result is cast to the adapter type.
        val backend = (BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)) as CtyunBackendAdapter

        // Wait up to 8s for the login to be ready, probing with a one-item request
        var ready = false
        // Up to 16 tries, 500 ms apart, give the 8 second limit; the one-item probe is only sent
        // once a user id is present.
        for (i in 1..16) {
            if (backend.apiClient.userId.isNotEmpty()) {
                val testResult = backend.getMySessionRecords(page = 1, pageSize = 1)
                if (testResult.isSuccess) { ready = true; break }
            }
            Thread.sleep(500)
        }
        if (!ready) {
            android.util.Log.w("Navigation", "Cloud session sync skipped: token not ready after 8s")
            return
        }

        // The user id also fills creatorId for cloud records that lack one.
        val phone = backend.apiClient.userId
        if (phone.isEmpty()) return

        var page = 1
        val pageSize = 50
        var hasMore = true
        var totalPulled = 0

        while (hasMore) {
            val result = backend.getMySessionRecords(page, pageSize)
            if (result.isSuccess) {
                val data = result.getOrNull()
                // A missing or wrongly typed field gives an empty page and a total of 0, which
                // ends the paging after this pass.
                val sessions = (data?.get("sessions") as? List<Map<String, Any?>>) ?: emptyList()
                val total = (data?.get("total") as? Number)?.toInt() ?: 0

                for (s in sessions) {
                    // Records without a sessionId are skipped, since it is the local primary key.
                    val sessionId = s["sessionId"]?.toString() ?: continue
                    val existing = db.sessionDao().getSession(sessionId)
                    if (existing == null) {
                        // Remove a local copy that was stored under the cloud record id instead of the sessionId
                        val ctId = s["id"]?.toString()
                        // Only when the cloud record id differs from the sessionId can a row
                        // stored under it be a duplicate of this session.
                        if (ctId != null && ctId != sessionId) {
                            val stale = db.sessionDao().getSession(ctId)
                            if (stale != null) {
                                db.sessionDao().deleteSession(ctId)
                                android.util.Log.w("Navigation",
                                    "Cleaned stale session with CloudBase _id: $ctId -> correct sessionId: $sessionId")
                            }
                        }
                        // Fields missing from the cloud map get defaults, and missing timestamps
                        // become the current time.
                        val sess = Session(
                            id = sessionId,
                            sceneId = s["sceneId"]?.toString() ?: "",
                            sceneName = s["sceneName"]?.toString() ?: "\u901A\u7528\u6C9F\u901A",
                            professionName = s["professionName"]?.toString() ?: "",
                            status = s["status"]?.toString() ?: "completed",
                            messageCount = (s["messageCount"] as? Number)?.toInt() ?: 0,
                            durationSeconds = (s["durationSeconds"] as? Number)?.toInt() ?: 0,
                            shareCode = s["shareCode"]?.toString() ?: "",
                            keyMoments = s["keyMoments"]?.toString() ?: "",
                            proLabel = s["proLabel"]?.toString() ?: "\u670D\u52A1\u8005",
                            cliLabel = s["cliLabel"]?.toString() ?: "\u670D\u52A1\u5BF9\u8C61",
                            confirmedRolesJson = s["confirmedRolesJson"]?.toString() ?: "",
                            roleLocked = s["roleLocked"] as? Boolean ?: false,
                            selectedRole = s["selectedRole"]?.toString() ?: "",
                            selectedRoleLabel = s["selectedRoleLabel"]?.toString() ?: "",
                            sessionType = com.raltero.app.util.CloudSessionSync.resolveSessionScene(
                                s["sceneName"]?.toString(), s),
                            learningMode = s["learningMode"]?.toString() ?: "",
                            customerProfile = s["customerProfile"]?.toString() ?: "",
                            reviewJson = s["reviewJson"]?.toString() ?: "",
                            visitPurpose = s["visitPurpose"]?.toString() ?: "",
                            methodology = s["methodology"]?.toString() ?: "",
                            latitude = (s["latitude"] as? Number)?.toDouble() ?: 0.0,
                            longitude = (s["longitude"] as? Number)?.toDouble() ?: 0.0,
                            locationAddress = s["locationAddress"]?.toString() ?: "",
                            checkInPhotoPath = s["checkInPhotoPath"]?.toString() ?: "",
                            partnerTag = s["partnerTag"]?.toString() ?: "",
                            audioUri = s["audioUri"]?.toString() ?: "",
                            voiceprintIdMapJson = s["voiceprintIdMapJson"]?.toString() ?: "",
                            orgId = s["orgId"]?.toString() ?: "",
                            department = s["department"]?.toString() ?: "",
                            createdAt = (s["createdAt"] as? Number)?.toLong() ?: System.currentTimeMillis(),
                            updatedAt = (s["updatedAt"] as? Number)?.toLong() ?: System.currentTimeMillis(),
                            creatorId = s["creatorId"]?.toString() ?: phone
                        )
                        db.sessionDao().insertSession(sess)
                        // Counts inserted sessions only; updated rows are not included in the
                        // logged total.
                        totalPulled++
                    } else {
                        val cloudMsg = (s["messageCount"] as? Number)?.toInt() ?: 0
                        val cloudDur = (s["durationSeconds"] as? Number)?.toInt() ?: 0
                        val cloudStatus = s["status"]?.toString() ?: existing.status
                        val cloudUpdated = (s["updatedAt"] as? Number)?.toLong() ?: existing.updatedAt
                        // Example: local messageCount 4, status "completed", cloud messageCount 6,
                        // so an update runs. A lower cloud count with the same status and
                        // timestamp leaves the row untouched.
                        val needUpdate = cloudMsg > existing.messageCount
                            || cloudStatus != existing.status
                            || cloudUpdated > existing.updatedAt

                        // Counters and updatedAt take the larger of the local and cloud values, so
                        // a merge never lowers them.
                        if (needUpdate) {
                            // A locally active session keeps its status
                            db.sessionDao().updateSession(existing.copy(
                                messageCount = maxOf(existing.messageCount, cloudMsg),
                                durationSeconds = maxOf(existing.durationSeconds, cloudDur),
                                status = if (existing.status == "active") existing.status else cloudStatus,
                                updatedAt = maxOf(existing.updatedAt, cloudUpdated)
                            ))
                        }
                    }
                }

                // Example: total 120 and pageSize 50 give pages 1 (50 < 120) and 2 (100 < 120),
                // then stop after page 3 (150). An empty page stops the loop even if total is
                // larger.
                hasMore = sessions.isNotEmpty() && page * pageSize < total
                page++
            } else {
                // A failed page stops the loop, and rows written from earlier pages stay in place.
                android.util.Log.w("Navigation", "Cloud session sync failed: ${result.exceptionOrNull()?.message}")
                hasMore = false
            }
        }
        android.util.Log.i("Navigation", "Cloud session sync done: $totalPulled sessions pulled from cloud")
    } catch (e: Exception) {
        // Errors from the database or from parsing land here, after any rows already written.
        android.util.Log.w("Navigation", "Cloud session sync error: ${e.message}")
    }
}
