package com.raltero.app.engine

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.raltero.app.data.AppDatabase
import com.raltero.app.data.VoiceprintInfo
import com.raltero.app.data.toByteArray
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Speaker profile manager.
 * Keeps known speakers in a local RAM list, caches them in Room and syncs them with the cloud.
 */
object SpeakerProfileManager {
    private val gson = Gson()
    private val speakers = mutableListOf<KnownSpeaker>()
    private var loaded = false
    private var dirty = false
    private var userId = ""

    /** Ensure loaded — resolves the user id once */
    fun ensureLoaded(context: Context) {
        // Only the user id is resolved here; the speaker list is not read from storage by this
        // call.
        if (!loaded) {
            userId = getOrCreateUserId(context)
            loaded = true
        }
    }

    /** Parse a JSON speaker list. */
    fun load(json: String): List<KnownSpeaker> {
        // The TypeToken keeps the List element type, which erasure would drop, leaving Gson to
        // build maps instead of KnownSpeaker objects.
        val type = object : TypeToken<List<KnownSpeaker>>() {}.type
        return gson.fromJson(json, type)
    }

    /** Remove a speaker from the in-memory list. */
    fun removeSpeaker(speakerId: String) {
        speakers.removeAll { it.speakerId == speakerId }
    }

    /**
     * Sync local speakers to Room database for offline access.
     * Existing rows are updated, new speakers are inserted; speakers without embedding are skipped.
     */
    suspend fun syncToRoom(context: Context) {
        // Without a user id there is no owner for the rows, so the sync is skipped without any
        // signal.
        if (userId.isEmpty()) return
        try {
            val db = AppDatabase.get(context)
            val dao = db.voiceprintDao()
            withContext(Dispatchers.IO) {
                for (ks in speakers) {
                    val emb = ks.centroidEmbedding.toFloatArray()
                    // A row needs an embedding, so speakers with an empty centroid are never
                    // written to Room.
                    if (emb.isEmpty()) continue
                    val existing = dao.getVoiceprint(ks.speakerId)
                    val vp = if (existing != null) {
                        // Label, organization, title, model version and source type keep their
                        // stored values. Blank url, summary and mergedFrom also keep the stored
                        // ones. The summary time takes the later of the two. isMe works out to
                        // ks.isMe || existing.isMe, so once true it stays true. A confirmed row
                        // stays confirmed unless the speaker now needs a user label.
                        existing.copy(
                            sampleAudioPath = ks.sampleAudioPath,
                            centroidEmbedding = emb.toByteArray(),
                            embeddingCount = ks.embeddingCount,
                            updatedAt = System.currentTimeMillis(),
                            sourceSessionId = ks.sourceSessionId,
                            sourceSessionName = ks.sourceSessionName,
                            learnFromNotes = !ks.needsUserLabel,
                            sampleAudioStartMs = ks.sampleAudioStartMs,
                            sampleAudioEndMs = ks.sampleAudioEndMs,
                            isMe = ks.isMe || (existing.isMe && !ks.isMe),
                            isConfirmed = ks.isConfirmed || (existing.isConfirmed && !ks.needsUserLabel),
                            sampleAudioUrl = ks.sampleAudioUrl.ifBlank { existing.sampleAudioUrl },
                            speakerSummary = ks.speakerSummary.ifBlank { existing.speakerSummary },
                            summaryUpdatedAt = maxOf(ks.summaryUpdatedAt, existing.summaryUpdatedAt),
                            mergedFrom = ks.mergedFrom.ifBlank { existing.mergedFrom },
                        )
                    } else {
                        // New rows always get this fixed model version and the source type
                        // "discovered".
                        VoiceprintInfo(
                            speakerId = ks.speakerId,
                            userId = userId,
                            speakerLabel = ks.speakerLabel,
                            organization = ks.organization,
                            title = ks.title,
                            sampleAudioPath = ks.sampleAudioPath,
                            centroidEmbedding = emb.toByteArray(),
                            modelVersion = "campp_advanced_192",
                            embeddingCount = ks.embeddingCount,
                            sourceType = "discovered",
                            sourceSessionId = ks.sourceSessionId,
                            sourceSessionName = ks.sourceSessionName,
                            learnFromNotes = !ks.needsUserLabel,
                            sampleAudioStartMs = ks.sampleAudioStartMs,
                            sampleAudioEndMs = ks.sampleAudioEndMs,
                            isMe = ks.isMe,
                            isConfirmed = ks.isConfirmed,
                            sampleAudioUrl = ks.sampleAudioUrl,
                            speakerSummary = ks.speakerSummary,
                            summaryUpdatedAt = ks.summaryUpdatedAt,
                            mergedFrom = ks.mergedFrom,
                        )
                    }
                    dao.insertVoiceprint(vp)
                }
                Log.i(TAG, "syncToRoom: synced ${speakers.size} speakers to Room for user=$userId")
            }
        } catch (e: Exception) {
            // Errors are only logged and the caller cannot tell the sync failed.
            Log.e(TAG, "syncToRoom failed: ${e.message}")
        }
    }

    /**
     * Clear all speaker profiles from cloud.
     */
    suspend fun clearCloudProfiles(): Result<Unit> {
        if (userId.isEmpty()) return Result.failure(IllegalStateException("No userId"))
        return backendInstance.clearSpeakerProfiles()
    }

    /**
     * Persists a pending speaker's VoiceprintInfo to the local Room DB in the background.
     */
    fun savePendingSpeaker(context: Context, vp: VoiceprintInfo) {
        val db = AppDatabase.get(context)
        // Runs without waiting and in a new scope not tied to the caller, so this returns before
        // the row is written.
        CoroutineScope(Dispatchers.IO).launch {
            db.voiceprintDao().insertVoiceprint(vp)
        }
    }

    /**
     * Update the sample audio of a speaker in the local Room DB.
     * Blank session id/name keep the stored values.
     */
    fun updateSampleAudio(
        context: Context,
        speakerId: String,
        sessionId: String = "",
        sessionName: String = "",
        audioPath: String = "",
        audioStartMs: Long = 0L,
        audioEndMs: Long = 0L,
    ) {
        val db = AppDatabase.get(context)
        // Blocks the calling thread until the lookup ends. An unknown speakerId leaves the
        // database unchanged.
        val existing = runBlocking(Dispatchers.IO) {
            db.voiceprintDao().getVoiceprint(speakerId)
        } ?: return
        CoroutineScope(Dispatchers.IO).launch {
            // Only the session fields fall back when blank. An empty audioPath and zero times
            // overwrite the stored sample.
            db.voiceprintDao().updateVoiceprint(
                existing.copy(
                    sourceSessionId = sessionId.ifBlank { existing.sourceSessionId },
                    sourceSessionName = sessionName.ifBlank { existing.sourceSessionName },
                    sampleAudioPath = audioPath,
                    sampleAudioStartMs = audioStartMs,
                    sampleAudioEndMs = audioEndMs,
                )
            )
        }
    }

    private const val TAG = "SpeakerProfile"

    /**
     * Sync local speaker profiles to cloud.
     * Returns null when there are no changes to upload.
     */
    suspend fun syncToCloudIfNeeded(context: Context): Result<Map<String, Any>>? = withContext(Dispatchers.IO) {
        // Resolves the id first, so the first call does not fail the check below.
        ensureLoaded(context)
        if (userId.isEmpty()) {
            return@withContext Result.failure(IllegalStateException("No userId"))
        }
        // Null, not a failure, tells the caller there was nothing to upload.
        if (!dirty) {
            Log.i(TAG, "[CloudSync] No new speaker profiles, skip upload")
            return@withContext null
        }
        try {
            // Backfill v2 fields from Room before upload
            backfillV2FieldsFromRoom(context)
            val json = gson.toJson(speakers)
            backendInstance.uploadSpeakerProfiles(json).onSuccess {
                // The flag is cleared only after a successful upload, so a failed one is tried
                // again on the next call.
                dirty = false
                Log.i(TAG, "[CloudSync] Uploaded ${speakers.size} speaker profiles to cloud for user=$userId")
            }.onFailure {
                Log.e(TAG, "[CloudSync] Upload failed: ${it.message}")
            }
        } catch (e: Exception) {
            Log.e(TAG, "[CloudSync] Upload exception: ${e.message}")
            Result.failure(e)
        }
    }

    /**
     * Load speaker profiles from cloud and merge with local.
     */
    suspend fun syncFromCloud(context: Context): Result<Int> = withContext(Dispatchers.IO) {
        // The id is not resolved here, so this fails unless ensureLoaded has run before.
        if (userId.isEmpty()) {
            return@withContext Result.failure(IllegalStateException("No userId"))
        }
        try {
            val downloadResult = backendInstance.downloadSpeakerProfiles()
            // fold is inline, which lets the success branch return from withContext directly.
            downloadResult.fold(
                onSuccess = { map ->
                    val speakersJson = map["speakers"] as? String
                    if (speakersJson.isNullOrEmpty()) {
                        Log.i(TAG, "[CloudSync] No cloud speaker profiles, keeping local data")
                        // A missing or empty "speakers" entry leaves the local list untouched and
                        // reports zero merged speakers.
                        return@withContext Result.success(0)
                    }
                    val type = object : TypeToken<List<KnownSpeaker>>() {}.type
                    val cloudSpeakers: List<KnownSpeaker> = gson.fromJson(speakersJson, type) ?: emptyList()
                    Log.i(TAG, "[CloudSync] Downloaded ${cloudSpeakers.size} speaker profiles from cloud")

                    ensureLoaded(context)
                    val merged = mergeSpeakerLists(speakers, cloudSpeakers)
                    speakers.clear()
                    speakers.addAll(merged)
                    saveSpeakers(context)
                    syncToRoom(context)
                    Log.i(TAG, "[CloudSync] Merged: local=${speakers.size}, cloud=${cloudSpeakers.size} result=${merged.size}")
                    Result.success(merged.size)
                },
                onFailure = { downloadErr ->
                    Log.e(TAG, "[CloudSync] Download failed: ${downloadErr.message}")
                    Result.failure(downloadErr)
                }
            )
        } catch (e: Exception) {
            Log.e(TAG, "[CloudSync] Download exception: ${e.message}")
            Result.failure(e)
        }
    }
}
