package com.raltero.app.engine

// Left out of the build (build-excludes.txt): SpeakerProfileManager's upload to the cloud calls a
// CloudApiClient, a VoiceprintBatchRequest and CtyunBackendAdapter.getLastCloudSyncAt that no file
// declares, and nothing calls it; the download from the cloud (CloudApiClient) and the Room writes
// (savePendingSpeaker, syncToRoom) build VoiceprintInfo with fields that the entity lacks. Moved
// here unchanged from SpeakerProfileManager.

    suspend fun syncToCloudIfNeeded(context: Application) = withContext(Dispatchers.IO) {
        try {
            val token = CloudApiClient.getSavedToken(context)
            // Checked in this order: without a token nothing is uploaded, and an unchanged or
            // empty list is never sent.
            if (token.isEmpty()) { Log.w(TAG, "sync: no token, skipping"); return@withContext }
            if (!dirty) { Log.i(TAG, "sync: not dirty, skipping"); return@withContext }
            if (speakers.isEmpty()) { Log.i(TAG, "sync: no speakers, skipping"); return@withContext }

            // 增量同步：只上传 lastSeenAt > lastSyncAt 的 KnownSpeaker
            val lastSyncAt = backendInstance.getLastCloudSyncAt(context)
            val voiceprints = speakers
                .filter { it.lastSeenAt > lastSyncAt }
                .mapNotNull { speaker ->
                    try {
                        val embedding = speaker.centroidEmbedding.toFloatArray()
                        // Speakers with an empty centroid are left out of the upload.
                        if (embedding.isEmpty()) return@mapNotNull null
                        // 序列化 FloatArray 为 ByteArray 用于云端 voiceprint 字段
                        val embeddingBytes = embedding.toByteArray()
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

            if (voiceprints.isEmpty()) { Log.i(TAG, "sync: no changes"); return@withContext }
            val request = VoiceprintBatchRequest(userId = userId, voiceprints = voiceprints)
            val response = CloudApiClient.uploadVoiceprints(context, token, request)
            // dirty is cleared only on a successful upload, so a failed or rejected upload is
            // retried on the next call.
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
        // New entries start with an empty label, category "unknown" and embeddingCount 0, so a
        // later merge in enrollSpeaker replaces this centroid outright.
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
            // A Room failure is only logged. The JSON entry written above stays.
            runBlocking(Dispatchers.IO) {
                db.voiceprintDao().insertVoiceprint(voiceprintInfo)
            }
            Log.i(TAG, "savePendingSpeaker: added pending id=${speaker.speakerId} to JSON+Room (total=${speakers.size})")
        } catch (e: Exception) {
            Log.e(TAG, "savePendingSpeaker: Room insert failed (JSON only): ${e.message}")
        }
        return speaker.speakerId
    }

    /**
     * 从云端同步 KnownSpeaker
     * 只合并不覆盖：本地独有的 pending speaker 不被丢弃
     */
    suspend fun syncFromCloud(application: android.app.Application): Result<Int> = withContext(Dispatchers.IO) {
        val token = CloudApiClient.getCachedToken()
        if (token.isNullOrEmpty()) { Log.w(TAG, "syncFromCloud: no token, skipping"); return@withContext Result.success(0) }
        if (userId.isEmpty()) { Log.w(TAG, "syncFromCloud: no userId, skipping"); return@withContext Result.success(0) }

        try {
            // A since value of 0 fetches every known speaker for the user, not just recent ones.
            val result = CloudApiClient.fetchKnownSpeakers(application, token, userId, 0L)
            if (!result.success || result.data == null) {
                Log.w(TAG, "syncFromCloud: no data, skipping")
                return@withContext Result.success(0)
            }
            val cloudSpeakers = result.data.map { resp ->
                KnownSpeaker(
                    speakerId = resp.speakerId,
                    speakerLabel = resp.speakerLabel,
                    category = resp.category,
                    centroidEmbedding = resp.centroidEmbedding,
                    embeddingCount = resp.embeddingCount,
                    sessionCount = resp.sessionCount,
                    professionHint = resp.professionHint,
                    firstSeenAt = resp.firstSeenAt,
                    lastSeenAt = resp.lastSeenAt,
                    lastSceneId = resp.lastSceneId,
                    lastRoleLabel = resp.lastRoleLabel,
                    learnFromNotes = resp.learnFromNotes,
                    needsUserLabel = resp.needsUserLabel,
                    organization = resp.organization,
                    title = resp.title,
                    sampleAudioPath = resp.sampleAudioPath,
                    sampleAudioStartMs = resp.sampleAudioStartMs,
                    sampleAudioEndMs = resp.sampleAudioEndMs,
                    sourceSessionId = resp.sourceSessionId,
                    sourceSessionName = resp.sourceSessionName
                )
            }

            // Marked dirty so the next syncToCloudIfNeeded may upload the merged result.
            synchronized(this@SpeakerProfileManager) {
                speakers = mergeSpeakerLists(speakers, cloudSpeakers).toMutableList()
                dirty = true
                Log.i(TAG, "syncFromCloud: merged ${cloudSpeakers.size} cloud speakers, total=${speakers.size}")
            }
            // 持久化到磁盘
            synchronized(this@SpeakerProfileManager) {
                saveSpeakers(application)
            }
            // Cloud records carry none of the v2.0 fields, so a cloud record that replaced a local
            // one has them at defaults until this copies them back from Room. It writes the file
            // again only if something changed.
            backfillV2FieldsFromRoom(application)
            Result.success(cloudSpeakers.size)
        } catch (e: Exception) {
            Log.e(TAG, "syncFromCloud failed: " + e.message)
            Result.failure(e)
        }
    }

    /** 将本地 KnownSpeaker 升维同步到 Room voiceprint 表（单向） */
    suspend fun syncToRoom(context: Context) {
        // Insert-only: rows already in Room are never updated from here.
        if (userId.isEmpty()) return
        ensureLoaded(context)
        try {
            val dao = (context.applicationContext as RalteRoApp).database.voiceprintDao()
            withContext(Dispatchers.IO) {
                for (speaker in speakers) {
                    val existing = dao.getVoiceprintById(speaker.speakerId)
                    if (existing == null) {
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
            Log.e(TAG, "syncToRoom failed: " + e.message)
        }
    }
