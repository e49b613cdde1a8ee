package com.raltero.app.engine

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.raltero.app.data.toFloatArray
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter

/** The voiceprints SpeakerProfileManager uploads: one map per known speaker. */
data class VoiceprintBatchRequest(val userId: String, val voiceprints: List<Map<String, Any?>>)

/** Outcome of a voiceprint cloud call; data is set on a successful fetch. */
data class CloudCallResult<T>(val success: Boolean, val data: T? = null)

/**
 * Voiceprint cloud sync for SpeakerProfileManager, over the backend's /api/voiceprint/upload and
 * /api/voiceprint/download (the list travels as one JSON text, speakersJson).
 */
object CloudApiClient {

    private val gson = Gson()

    private fun backend(context: Context) = BackendFactory.getBackend(context) as CtyunBackendAdapter

    fun getCachedToken(): String? = BackendFactory.backend?.apiClient?.token

    fun getSavedToken(context: Context): String = backend(context).apiClient.token

    suspend fun uploadVoiceprints(context: Context, token: String, request: VoiceprintBatchRequest): CloudCallResult<Unit> =
        CloudCallResult(token.isNotEmpty() && backend(context).uploadSpeakerProfiles(gson.toJson(request.voiceprints)).isSuccess)

    /** The uploaded maps read back as speakers; [since] keeps those seen after it (0 keeps all). */
    suspend fun fetchKnownSpeakers(context: Context, token: String, userId: String, since: Long): CloudCallResult<List<KnownSpeaker>> {
        if (token.isEmpty()) return CloudCallResult(false)
        val json = backend(context).downloadSpeakerProfiles().getOrNull()?.get("speakers") as? String
        if (json.isNullOrBlank()) return CloudCallResult(false)
        val maps: List<Map<String, Any?>> = gson.fromJson(json, object : TypeToken<List<Map<String, Any?>>>() {}.type)
        val speakers = maps.filter { (it["userId"] as? String ?: userId) == userId }.map { m ->
            fun s(key: String) = m[key] as? String ?: ""
            fun l(key: String) = (m[key] as? Number)?.toLong() ?: 0L
            val bytes = (m["embedding"] as? List<*>)?.map { (it as Number).toByte() }?.toByteArray() ?: ByteArray(0)
            KnownSpeaker(
                speakerId = s("id"),
                speakerLabel = s("speakerLabel"),
                category = s("status"),
                centroidEmbedding = bytes.toFloatArray().toList(),
                embeddingCount = l("totalRecognition").toInt(),
                firstSeenAt = l("createdTime"),
                lastSeenAt = l("updatedTime"),
                lastRoleLabel = s("role"),
                learnFromNotes = s("learnFromNotes").split(",").filter { it.isNotBlank() },
                needsUserLabel = m["needsUserLabel"] as? Boolean ?: false,
                organization = s("organization"),
                title = s("title"),
                sampleAudioPath = s("sampleAudioPath"),
                sampleAudioStartMs = l("sampleAudioStartMs"),
                sampleAudioEndMs = l("sampleAudioEndMs"),
                sourceSessionName = s("sessionName"),
                isMe = m["isMe"] as? Boolean ?: false
            )
        }.filter { it.lastSeenAt > since || since == 0L }
        return CloudCallResult(true, speakers)
    }
}
