package com.raltero.app.engine

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.raltero.app.engine.backend.BackendFactory

/** The signed-in account's known speakers as the backend's voiceprint store holds them. */
object CloudApiClient {

    class FetchResult(val success: Boolean, val data: List<KnownSpeaker>?)

    fun getCachedToken(): String? = BackendFactory.backend?.apiClient?.token?.takeIf { it.isNotEmpty() }

    /** The stored speakers last seen at or after [since]; not successful when the store holds none. */
    suspend fun fetchKnownSpeakers(context: Context, token: String, userId: String, since: Long): FetchResult {
        val backend = BackendFactory.backend ?: return FetchResult(false, null)
        val json = backend.downloadSpeakerProfiles().getOrNull()?.get("speakers") as? String
        if (json.isNullOrBlank()) return FetchResult(false, null)
        val list: List<KnownSpeaker> = Gson().fromJson(json, object : TypeToken<List<KnownSpeaker>>() {}.type)
        return FetchResult(true, list.filter { it.lastSeenAt >= since })
    }
}
