package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.data.Session
import com.raltero.app.util.CloudSessionSync
import java.text.SimpleDateFormat
import java.util.Locale

private suspend fun HomeViewModel.runCloudSessionSync(uid: String) {
    var pageNo = 1
    val pageSize = 50
    var hasMore = true
    var totalInserted = 0
    var totalFilled = 0
    try {
        // At most 30 pages of 50, so one run reads no more than 1,500 cloud records.
        while (hasMore && pageNo <= 30) {
            val result = api.getMySessionRecords(pageNo = pageNo, pageSize = pageSize).getOrNull()
            val list = (result?.get("sessions") as? List<*>).orEmpty()
            if (list.isEmpty()) break
            val total = (result?.get("total") as? Number)?.toInt() ?: 0
            var inserted = 0
            val sids = ArrayList<String>()
            for (item in list) {
                // A non-map item throws outside the per-record try, so the outer catch ends the
                // whole sync.
                val s = item as Map<*, *>
                // A blank sessionId falls back to id; records with neither are skipped.
                val sid = (s["sessionId"] as? String)?.takeIf { it.isNotBlank() } ?: (s["id"] as? String) ?: continue
                sids.add(sid)
                val sceneName0 = (s["sceneName"] as? String) ?: "通用沟通"
                // A failing record is logged and skipped; the rest of the page still merges.
                try {
                    val resolvedType = CloudSessionSync.resolveSessionScene(sceneName0, s)
                    val existing = db.sessionDao().getSession(sid)
                    if (existing == null) {
                        val sceneId = (s["sceneId"] as? String) ?: ""
                        val status = (s["status"] as? String) ?: "completed"
                        val messageCount = (s["messageCount"] as? Number)?.toInt() ?: 0
                        val createdAtStr = (s["createdAtStr"] as? String) ?: ""
                        // With no usable createdAt or parsable string, the insert time is used.
                        var createdAt = (s["createdAt"] as? Number)?.toLong() ?: System.currentTimeMillis()
                        // Only fall back to the formatted string when the cloud record has no createdAt at all
                        if (s["createdAt"] == null && createdAtStr.isNotBlank()) {
                            try {
                                val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                                fmt.parse(createdAtStr)?.let { createdAt = it.time }
                            } catch (_: Exception) { }
                        }
                        val sessionType = CloudSessionSync.resolveSessionScene(sceneName0, s)
                        db.sessionDao().insertSession(
                            Session(
                                id = sid,
                                sceneId = sceneId,
                                sceneName = sceneName0,
                                status = status,
                                messageCount = messageCount,
                                createdAt = createdAt,
                                updatedAt = createdAt,
                                sessionType = sessionType,
                                proLabel = s["proLabel"]?.toString() ?: "服务者",
                                cliLabel = s["cliLabel"]?.toString() ?: "服务对象",
                                confirmedRolesJson = s["confirmedRolesJson"]?.toString() ?: "",
                                selectedRole = s["selectedRole"]?.toString() ?: "",
                                selectedRoleLabel = s["selectedRoleLabel"]?.toString() ?: "",
                                voiceprintIdMapJson = s["voiceprintIdMapJson"]?.toString() ?: "",
                                ownerUserId = uid
                            )
                        )
                        inserted++
                    } else {
                        // Existing rows are only re-typed. A non-"normal" cloud type wins;
                        // otherwise "aud_" ids are forced back to "normal".
                        if (resolvedType != "normal" && resolvedType != existing.sessionType) {
                            db.sessionDao().insertSession(existing.copy(sessionType = resolvedType))
                            Log.i("HomeVM", "corrected sessionType for $sid: ${existing.sessionType} -> $resolvedType")
                        } else if (sid.startsWith("aud_") && existing.sessionType != "normal") {
                            db.sessionDao().insertSession(existing.copy(sessionType = "normal"))
                            Log.i("HomeVM", "self-healed aud_ sessionType for $sid: ${existing.sessionType} -> normal")
                        }
                    }
                } catch (e: Exception) { Log.w("HomeVM", "merge cloud session failed: ${e.message}") }
            }
            totalInserted += inserted
            var filledThisPage = 0
            // sids holds existing sessions too, so a known session with no local messages is also
            // filled.
            for (sid in sids) {
                // At most 20 sessions per page get messages pulled, and only successful fills
                // count toward that cap.
                if (filledThisPage >= 20) break
                try {
                    val localCount = db.messageDao().countMessagesForSession(sid)
                    if (localCount <= 0) {
                        val filled = CloudSessionSync.syncMessages(api, db, sid)
                        if (filled > 0) filledThisPage++
                    }
                } catch (e: Exception) { Log.w("HomeVM", "sync cloud messages failed for $sid: ${e.message}") }
            }
            totalFilled += filledThisPage
            // Stops once fetched pages cover total; e.g. page 2 × 50 = 100 < 120 fetches page 3. A
            // missing total counts as 0, so only the first page is read.
            hasMore = list.isNotEmpty() && (pageNo * pageSize) < total
            pageNo++
        }
        if (totalInserted > 0 || totalFilled > 0) {
            // pageNo is already one past the last page fetched.
            Log.i("HomeVM", "synced $totalInserted sessions, filled $totalFilled message batches from cloud (pages=$pageNo)")
        }
    } catch (e: Exception) {
        Log.e("HomeVM", "syncSessionsFromCloud error: ${e.message}")
    }
}
