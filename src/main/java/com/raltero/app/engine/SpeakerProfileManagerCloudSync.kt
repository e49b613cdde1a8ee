/*
 * Members of the speaker profile manager that copy its in-memory speakers list, for the account in
 * userId, into other stores. syncToCloudIfNeeded uploads, as field maps, the speakers seen since
 * the last cloud sync, and clears dirty only after a successful response. savePendingSpeaker
 * appends an unlabelled speaker from an imported file, saves the list and then inserts a Room row.
 * syncToRoom inserts a Room row for each speaker the voiceprint table lacks; it never updates or
 * deletes rows.
 */
package com.raltero.app.engine

// Left out of the build (build-excludes.txt): SpeakerProfileManager's upload to the cloud calls
// CloudApiClient members, a VoiceprintBatchRequest and CtyunBackendAdapter.getLastCloudSyncAt that no file
// declares, and nothing calls it; the Room writes
// (savePendingSpeaker, syncToRoom) build VoiceprintInfo with fields that the entity lacks. Moved
// here unchanged from SpeakerProfileManager.

    suspend fun syncToCloudIfNeeded(context: Application) = withContext(Dispatchers.IO) {
        // Any exception below is logged at the end and not rethrown; dirty then stays set, so the
        // next call tries again.
        try {
            val token = CloudApiClient.getSavedToken(context)
            if (token.isEmpty()) { Log.w(TAG, "sync: no token, skipping"); return@withContext }
            if (!dirty) { Log.i(TAG, "sync: not dirty, skipping"); return@withContext }
            if (speakers.isEmpty()) { Log.i(TAG, "sync: no speakers, skipping"); return@withContext }

            // 增量同步：只上传 lastSeenAt > lastSyncAt 的 KnownSpeaker
            val lastSyncAt = backendInstance.getLastCloudSyncAt(context)
            // Only speakers last seen strictly after the last cloud sync are sent. With lastSyncAt
            // 1000, speakers last seen at 1000 and 1001 give one upload, for the second.
            val voiceprints = speakers
                .filter { it.lastSeenAt > lastSyncAt }
                .mapNotNull { speaker ->
                    try {
                        val embedding = speaker.centroidEmbedding.toFloatArray()
                        // An empty centroid yields null, which mapNotNull drops from the batch.
                        if (embedding.isEmpty()) return@mapNotNull null
                        // 序列化 FloatArray 为 ByteArray 用于云端 voiceprint 字段
                        val embeddingBytes = embedding.toByteArray()
                        // The map sends the speaker id as id, with speakerId and cloudId null. It
                        // sends embeddingCount as totalRecognition and category as status, and
                        // sets isMe only for category "user". recognizedValue is always 0.
                        mapOf<String, Any?>(
                            "id" to speaker.speakerId,
                            "userId" to userId,
                            "speakerId" to null,
                            "speakerLabel" to speaker.speakerLabel,
                            "expectedValue" to "",
                            "sessionName" to speaker.sourceSessionName,
                            "sampleAudioPath" to speaker.sampleAudioPath,
                            "embedding" to embeddingBytes,
                            "embeddingVersion" to "centroid_gson",
                            "recognizedValue" to 0,
                            "totalRecognition" to speaker.embeddingCount,
                            "status" to speaker.category,
                            "cloudId" to null,
                            "role" to speaker.lastRoleLabel,
                            "organization" to speaker.organization,
                            "sampleAudioUrl" to "",
                            "mergedFrom" to "",
                            "createdTime" to speaker.firstSeenAt,
                            "updatedTime" to speaker.lastSeenAt,
                            "profileSettingsShown" to false,
                            "learnFromNotes" to speaker.learnFromNotes.joinToString(separator = ","),
                            "needsUserLabel" to speaker.needsUserLabel,
                            "sampleAudioStartMs" to speaker.sampleAudioStartMs,
                            "sampleAudioEndMs" to speaker.sampleAudioEndMs,
                            "title" to speaker.title,
                            "isMe" to (speaker.category == "user")
                        )
                    } catch (e: Exception) {
                        Log.w(TAG, "sync: 序列化 ${speaker.speakerLabel} 失败: ${e.message}")
                        null
                    }
                }

            // When every speaker was filtered out or skipped, no request is sent and dirty stays
            // set.
            if (voiceprints.isEmpty()) { Log.i(TAG, "sync: no changes"); return@withContext }
            val request = VoiceprintBatchRequest(userId = userId, voiceprints = voiceprints)
            val response = CloudApiClient.uploadVoiceprints(context, token, request)
            // A response without success leaves dirty set, so those speakers are sent again on the
            // next call.
            if (response.success) {
                dirty = false
                Log.i(TAG, "✅ sync: uploaded ${voiceprints.size} voiceprints")
            }
        } catch (e: Exception) {
            Log.e(TAG, "❌ sync failed: " + e.message)
        }
    }

    // 文件导入的待标注声纹：先写 JSON，再尽量写入 Room
    @Synchronized
    fun savePendingSpeaker(
        context: Application,
        embedding: FloatArray,
        audioPath: String,
        audioStartMs: Long,
        audioEndMs: Long
    ): String {
        // The new speaker has a blank label, category "unknown" and needsUserLabel true. Its
        // sample is the imported audio's path and millisecond range.
        val speaker = KnownSpeaker(
            speakerLabel = "",
            category = "unknown",
            centroidEmbedding = embedding.toList(),
            needsUserLabel = true,
            sampleAudioPath = audioPath,
            sampleAudioStartMs = audioStartMs,
            sampleAudioEndMs = audioEndMs,
            sourceSessionName = "文件导入"
        )
        speakers.add(speaker)
        saveSpeakers(context)
        try {
            val db = (context.applicationContext as RalteRoApp).database
            // The Room row uses the same id, a single sample, status "discovered" and embedding
            // version campp_advanced_192, with needsUserLabel, isMe and isConfirmed all false.
            val voiceprintInfo = VoiceprintInfo(
                id = speaker.speakerId,
                userId = userId,
                speakerLabel = "",
                sampleAudioPath = audioPath,
                embedding = embedding.toByteArray(),
                embeddingVersion = "campp_advanced_192",
                sampleCount = 1,
                status = "discovered",
                sourceSessionName = "文件导入",
                needsUserLabel = false,
                sampleAudioStartMs = audioStartMs,
                sampleAudioEndMs = audioEndMs,
                isMe = false,
                isConfirmed = false
            )
            // runBlocking holds the calling thread until the insert ends. Because the function is
            // @Synchronized, the object's lock is held for that time.
            runBlocking(Dispatchers.IO) {
                db.voiceprintDao().insertVoiceprint(voiceprintInfo)
            }
            Log.i(TAG, "savePendingSpeaker: added pending id=${speaker.speakerId} to JSON+Room (total=${speakers.size})")
        } catch (e: Exception) {
            // The id is still returned after a failed insert; the speaker then exists only in the
            // saved list.
            Log.e(TAG, "savePendingSpeaker: Room insert failed (JSON only): ${e.message}")
        }
        return speaker.speakerId
    }

    /** 将本地 KnownSpeaker 升维同步到 Room voiceprint 表（单向） */
    suspend fun syncToRoom(context: Context) {
        // Without a userId no rows are written, since each row carries it.
        if (userId.isEmpty()) return
        ensureLoaded(context)
        try {
            val dao = (context.applicationContext as RalteRoApp).database.voiceprintDao()
            withContext(Dispatchers.IO) {
                for (speaker in speakers) {
                    val existing = dao.getVoiceprintById(speaker.speakerId)
                    // A row already stored under the speaker's id is left as it is; this method
                    // does not write later changes to that speaker.
                    if (existing == null) {
                        // New rows use the speaker id as both id and spkId, and sessionCount as
                        // totalRecognition. status is "pending" while a label is still needed,
                        // else "discovered".
                        val voiceprintInfo = VoiceprintInfo(
                            id = speaker.speakerId,
                            userId = userId,
                            spkId = speaker.speakerId,
                            speakerLabel = speaker.speakerLabel,
                            embedding = speaker.centroidEmbedding.toFloatArray().toByteArray(),
                            embeddingVersion = "centroid_gson",
                            sampleAudioPath = speaker.sampleAudioPath,
                            sampleAudioStartMs = speaker.sampleAudioStartMs,
                            sampleAudioEndMs = speaker.sampleAudioEndMs,
                            recognizedValue = 0,
                            totalRecognition = speaker.sessionCount,
                            status = if (speaker.needsUserLabel) "pending" else "discovered",
                            sourceSessionId = speaker.sourceSessionId,
                            sourceSessionName = speaker.sourceSessionName,
                            role = speaker.lastRoleLabel,
                            organization = speaker.organization,
                            title = speaker.title,
                            needsUserLabel = speaker.needsUserLabel,
                            learnFromNotes = speaker.learnFromNotes.joinToString(","),
                            updatedTime = speaker.lastSeenAt
                        )
                        dao.insertVoiceprint(voiceprintInfo)
                    }
                }
            }
        } catch (e: Exception) {
            // A failure stops the loop. Rows inserted before it stay, and the next call skips them
            // as existing.
            Log.e(TAG, "syncToRoom failed: " + e.message)
        }
    }
