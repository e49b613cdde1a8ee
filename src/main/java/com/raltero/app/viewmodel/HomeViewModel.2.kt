package com.raltero.app.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.PortraitOptimizeInput
import com.raltero.app.data.RalteroDatabase
import com.raltero.app.engine.AiEngine
import com.raltero.app.engine.backend.BackendFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * HomeViewModel — builds the user portrait automatically from stored review history.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val database: RalteroDatabase,
    private val gson: Gson,
    private val aiClient: AiEngine
) : ViewModel() {

    /**
     * Builds the user portrait from completed session history when none exists yet.
     * 
     * Trigger conditions:
     * 1. User.portraitUpdatedAt == 0 (never built portrait)
     * 2. At least 1 recent completed session with review highlights
     * 
     * This is non-blocking and failures are silently logged.
     */
    suspend fun tryBuildPortraitFromHistory() {
        try {
            // The user id comes from the backend client's config, or from CloudService.userId when
            // the client or its config is null. A blank id stops here.
            val userId = BackendFactory.client?.config?.userId
                ?: CloudService.userId
            if (userId.isBlank()) return
            
            val user = database.userDao().getUser(userId) ?: return
            // A nonzero portraitUpdatedAt means a portrait already exists. This method only builds
            // the first one and never refreshes it.
            if (user.portraitUpdatedAt > 0) return // Already has a portrait

            // Get recent completed sessions
            val sessions = database.sessionDao().getCompletedSessionsForUser(userId)
            if (sessions.isEmpty()) return
            
            // Keeps the last ten sessions in DAO order. With 25 sessions, the 16th to 25th are
            // used. With fewer than ten, all are used.
            val recent = sessions.takeLast(10)
            
            // Extract key info from reviewJson
            val summaries = mutableListOf<String>()
            val needTraits = mutableListOf<String>()
            val goodPoints = mutableListOf<String>()
            val scenes = mutableSetOf<String>()
            val proLabels = mutableSetOf<String>()
            
            for (s in recent) {
                val (summary, need, good) = extractReviewHighlights(s.reviewJson)
                if (summary.isNotBlank()) summaries.add(summary)
                if (need.isNotBlank()) needTraits.add(need)
                if (good.isNotBlank()) goodPoints.add(good)
                if (s.sceneName.isNotBlank()) scenes.add(s.sceneName)
                if (s.proLabel.isNotBlank()) proLabels.add(s.proLabel)
            }
            
            // Scene names and pro labels alone do not trigger a build. At least one review-derived
            // text is required.
            if (summaries.isEmpty() && needTraits.isEmpty() && goodPoints.isEmpty()) return
            
            // Entries are joined with "、" before truncating, so a cut may split an entry. Good
            // points are capped at 800 chars, summaries and needs at 1200 each.
            val result = aiClient.optimizePortrait(PortraitOptimizeInput(
                "",
                "",
                "",
                "[]",
                "",
                "[]",
                proLabels.joinToString("、"),
                scenes.joinToString("、").ifBlank { "历史沟通" },
                "基于历史 ${recent.size} 次沟通记录首次构建使用者画像",
                goodPoints.joinToString("、").take(800),
                summaries.joinToString("、").take(1200),
                needTraits.joinToString("、").take(1200)
            )) ?: run {
                Log.w("HomeVM", "Portrait build returned null (AI failed)")
                return
            }
            
            // Setting portraitUpdatedAt here makes every later call return at the
            // existing-portrait check.
            database.userDao().updateUser(user.copy(
                profession = result.profession,
                specialties = result.specialties,
                communicationStyle = result.communicationStyle,
                sceneTags = gson.toJson(result.sceneTags),
                careerGoal = result.careerGoal,
                skillGaps = result.skillGaps,
                portraitSummary = result.summary,
                portraitUpdatedAt = System.currentTimeMillis(),
                updatedAt = System.currentTimeMillis()
            ))
            Log.i("HomeVM", "Portrait built from ${recent.size} history sessions: profession=${result.profession}")
        } catch (e: Exception) {
            // DAO and AI exceptions are logged and swallowed, so the caller never sees a failure.
            Log.w("HomeVM", "tryBuildPortraitFromHistory failed (non-blocking): ${e.message}")
        }
    }
}
