/*
 * The session list is read off the main thread, grouped by partner and published to the UI state
 * before any summary work starts. Each group's summary is then served from `cachePrefs` or
 * regenerated in its own coroutine.
 */
package com.raltero.app.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.backend.BackendFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update

/**
 * Loads the user's sessions, deletes rows with a blank id, publishes the partner groups
 * and serves each group's summary from the cache or regenerates it.
 */
internal suspend fun CommunicationSummaryViewModel.loadSessions() {
    try {
        // Uses the backend API client's user id, falling back to `CloudService.authToken` when the
        // backend or its client is absent.
        val currentUserId = BackendFactory.backend?.apiClient?.userId ?: CloudService.authToken
        val allSessions = withContext(Dispatchers.IO) {
            loadAllSessions(currentUserId)
        }

        val blankIdCount = allSessions.count { it.id.isBlank() }
        if (blankIdCount > 0) {
            Log.w("CommSummaryVM", "Found $blankIdCount sessions with blank id, deleting from local DB")
            allSessions.filter { it.id.isBlank() }.forEach { database.sessionDao().deleteSession(it.id) }
        }

        // Grouping and the cache check both rely on this order, since the cache compares against
        // the first session of each group.
        val sorted = allSessions.filter { it.id.isNotBlank() }.sortedWith(SessionSortComparator(5))

        // Keyed by session id; if two sessions share an id, `associateBy` keeps the later one.
        extras = sorted.associateBy { it.id }

        sorted.forEach { session ->
            Log.i("CommSummaryVM", "Session loaded: id='${session.id}', status='${session.status}', type='${session.sessionType}', scene='${session.sceneName}', createdAt=${session.createdAt}")
        }

        val partnerGroups = groupSessions(sorted)

        // Published before the per-group cache checks, so groups appear while their summaries are
        // still pending; this also clears any earlier error.
        _state.update { it.copy(loading = false, partnerGroups = partnerGroups, error = null) }

        partnerGroups.forEach { partner ->
            val key = partner.partnerKey
            val cachedText = cachePrefs.getString("summary_$key", null)
            val cachedCount = cachePrefs.getInt("count_$key", 0)
            val cachedLastTime = cachePrefs.getLong("lastCreated_$key", 0L)

            val sessionCount = partner.sessionCount
            // All three must match. For example, a group cached at 3 sessions that now has 4
            // misses on the count and is regenerated.
            val isCacheHit = cachedText != null &&
                cachedCount == sessionCount &&
                cachedLastTime == (partner.sessions.firstOrNull()?.createdAt ?: 0L)

            if (isCacheHit) {
                val summary = parseSummary(cachedText!!)
                // Cached texts that are blank or start with either failure prefix are not shown
                // and go through the regeneration path instead.
                if (!summary.summary.startsWith("概要生成失败") && !summary.summary.startsWith("概要解析失败") && !summary.summary.isBlank()) {
                    updateSessionItem(key, cachedSummaryUpdate(summary))
                    Log.i("CommSummaryVM", "Cache hit for $key (count=$sessionCount)")
                } else {
                    Log.w("CommSummaryVM", "Cache hit but content is failure/empty, regenerating for $key")
                    updateSessionItem(partner.partnerKey, resetSummaryUpdate)
                    viewModelScope.launch {
                        generateSummaryForGroupBlock(partner)
                    }
                }
            } else {
                updateSessionItem(partner.partnerKey, resetSummaryUpdate)
                // Each group gets its own coroutine in `viewModelScope`, so groups regenerate
                // concurrently and `loadSessions` returns without waiting for them.
                viewModelScope.launch {
                    generateSummaryForGroupBlock(partner)
                }
            }
        }
    } catch (e: Exception) {
        // Any failure clears loading and sets an error. Groups already published by the earlier
        // state update are kept.
        Log.e("CommSummaryVM", "loadSessions error: ${e.message}", e)
        _state.update { it.copy(loading = false, error = "加载失败：${e.message}") }
    }
}
