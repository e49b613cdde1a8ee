/*
 * Keeps each user's known speaker voiceprints in memory, persists them as JSON in a per-user file,
 * and matches new voice embeddings against them by cosine similarity. setCurrentUser picks the
 * file and loads it, and most public operations call ensureLoaded first, so the object-wide lock
 * and the userId, speakers, dirty and loaded fields make up the shared state. Realtime matching
 * grades the best score into three confidence levels. An unmatched voice is merged into a pending
 * profile or becomes a new one. Cloud sync merges remote profiles by recency, then backfills extra
 * fields from the Room voiceprint table.
 */
package com.raltero.app.engine

import android.app.Application
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.raltero.app.RalteRoApp
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.data.VoiceprintInfo
import com.raltero.app.data.toByteArray
import com.raltero.app.util.DocumentTextUtil.cosineSimilarity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Speaker profile manager.
 * Keeps known speakers in a local RAM list, caches them in Room and syncs them with the cloud.
 */
object SpeakerProfileManager {

    private const val TAG = "SpeakerProfile"

    private val gson = Gson()

    /**
     * Selects the storage subdirectory and gates load and save: while empty, nothing is read from
     * or written to disk.
     */
    internal var userId = ""
    /**
     * In-memory list of profiles for the current user. It is replaced wholesale by load and by
     * cloud sync, so callers outside the lock should take a copy through getSpeakers.
     */
    private var speakers: MutableList<KnownSpeaker> = ArrayList()
    /**
     * Set by every mutation. In the code here it is read only by setCurrentUser, and saving does
     * not reset it.
     */
    private var dirty = false
    /**
     * True once load has run for the current userId, even if that load failed, so ensureLoaded
     * does not retry on every call.
     */
    private var loaded = false

    @Synchronized
    fun setCurrentUser(context: Context, userId: String) {
        // Calling again with the same user is a no-op only once loaded; if the earlier load never
        // happened, it reloads.
        if (userId == this.userId && loaded) return
        val changed = userId != this.userId
        // Must run before userId is reassigned, because getStorageFile builds the path from the
        // current userId and would otherwise write the old user's list into the new user's file.
        if (dirty && loaded) saveSpeakers(context)
        this.userId = userId
        loaded = false
        dirty = false
        speakers.clear()
        // With an empty userId the list stays empty and loaded stays false, so later ensureLoaded
        // calls do nothing until a real user is set.
        if (userId.isNotEmpty()) {
            load(context)
        }
        Log.i(TAG, "setCurrentUser: userId=$userId, switched=$changed, speakers=${speakers.size}")
    }

    /**
     * Lazy loader used by the mutating and reading entry points. It is not synchronized itself,
     * but every caller shown holds the object's lock.
     */
    private fun ensureLoaded(context: Context) {
        if (!loaded && userId.isNotEmpty()) {
            load(context)
        }
    }

    @Synchronized
    fun load(context: Context) {
        if (userId.isEmpty()) {
            Log.w(TAG, "load: no userId set, skipping")
            return
        }
        try {
            val file = getStorageFile(context)
            if (file.exists()) {
                val json = file.readText(Charsets.UTF_8)
                val type = object : TypeToken<MutableList<KnownSpeaker>>() {}.type
                // A file containing the JSON literal null makes Gson return null, which falls back
                // to an empty list.
                val list = gson.fromJson<MutableList<KnownSpeaker>>(json, type) ?: ArrayList()
                speakers = list
                Log.i(TAG, "Loaded ${list.size} known speakers for user=$userId")
            } else {
                speakers = ArrayList()
                Log.i(TAG, "No known speakers file for user=$userId, starting fresh")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to load known speakers: ${e.message}")
            // Moves the unreadable file aside to known_speakers.json.corrupt, so the next save
            // writes a fresh file without destroying the bad data.
            getStorageFile(context).let { if (it.exists()) it.renameTo(File(it.path + ".corrupt")) }
            speakers = ArrayList()
        }
        loaded = true
    }

    @Synchronized
    private fun saveSpeakers(context: Context) {
        if (userId.isEmpty()) {
            Log.w(TAG, "save: no userId set, skipping")
            return
        }
        try {
            val file = getStorageFile(context)
            // Rewrites the whole list on each save. A write failure is only logged, and the
            // in-memory list stays authoritative.
            file.writeText(gson.toJson(speakers), Charsets.UTF_8)
            Log.i(TAG, "Saved ${speakers.size} known speakers for user=$userId")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to save known speakers: ${e.message}")
        }
    }

    // 增量均值：无需保留全部原始音频
    @Synchronized
    fun enrollSpeaker(
        context: Application,
        speakerId: Int,
        centroidEmbedding: FloatArray,
        role: String,
        roleLabel: String,
        isLocalUser: Boolean,
        sceneId: String,
        audioPath: String,
        audioStartMs: Long,
        audioEndMs: Long,
        sessionId: String,
        sessionName: String
    ) {
        // Looks up the closest existing profile above the match threshold. If one exists, the
        // embedding is folded into its running mean; otherwise a new profile is created. Only
        // dirty is set here, so the change reaches disk when a later call saves.
        ensureLoaded(context)
        val existing = matchKnownSpeaker(centroidEmbedding)
        if (existing != null) {
            // indexOf uses data-class equality; the match comes from the same list, so it normally
            // finds it.
            val idx = speakers.indexOf(existing)
            if (idx >= 0) {
                // 增量均值合并
                val oldCentroid = existing.centroidEmbedding.toFloatArray()
                val oldCount = existing.embeddingCount
                val newCount = oldCount + 1
                // Running mean without keeping past embeddings. With oldCount 3, an old component
                // of 0.6 and a new one of 0.2, the merged value is (0.6*3 + 0.2)/4 = 0.5. The
                // incoming embedding must be at least as long as the stored centroid, or indexing
                // fails.
                val mergedCentroid = FloatArray(oldCentroid.size) { j ->
                    (oldCentroid[j] * oldCount + centroidEmbedding[j] * 1) / newCount
                }
                // Sample audio and source session fields are filled only while still empty or
                // zero, so the first recorded sample is kept. The role label is replaced only by a
                // non-empty new value.
                speakers[idx] = existing.copy(
                    centroidEmbedding = mergedCentroid.toList(),
                    embeddingCount = newCount,
                    sessionCount = existing.sessionCount + 1,
                    lastSeenAt = System.currentTimeMillis(),
                    lastSceneId = sceneId,
                    lastRoleLabel = if (roleLabel.isNotEmpty() && roleLabel != existing.lastRoleLabel) roleLabel else existing.lastRoleLabel,
                    sampleAudioPath = if (existing.sampleAudioPath.isEmpty()) audioPath else existing.sampleAudioPath,
                    sampleAudioStartMs = if (existing.sampleAudioStartMs == 0L) audioStartMs else existing.sampleAudioStartMs,
                    sampleAudioEndMs = if (existing.sampleAudioEndMs == 0L) audioEndMs else existing.sampleAudioEndMs,
                    sourceSessionId = if (existing.sourceSessionId.isEmpty()) sessionId else existing.sourceSessionId,
                    sourceSessionName = if (existing.sourceSessionName.isEmpty()) sessionName else existing.sourceSessionName
                )
                // Enrolling the local user converts whatever profile matched into the user
                // category and removes it from the pending pool.
                if (isLocalUser && existing.category != "user") {
                    speakers[idx] = speakers[idx].copy(category = "user", needsUserLabel = false)
                    Log.i(TAG, "Promoted speaker ${existing.speakerLabel} to user (was ${existing.category}, pending cleared)")
                }
                Log.i(TAG, "Updated known speaker: ${existing.speakerLabel} (embCount=${oldCount + 1}, sessions=${existing.sessionCount + 1})")
            }
        } else {
            // The local user takes precedence over role. Roles other than professional or client
            // give the unknown category.
            val category = when {
                isLocalUser -> "user"
                role == "professional" -> "partner"
                role == "client" -> "client"
                else -> "unknown"
            }
            // Partner and client labels are numbered by the count of existing profiles in that
            // category plus one; with two partners present, the new one is 伙伴3. Unknown speakers
            // are numbered by the session speakerId instead.
            val label = when (category) {
                "user" -> "我"
                "partner" -> "伙伴${speakers.count { it.category == "partner" } + 1}"
                "client" -> "客户${speakers.count { it.category == "client" } + 1}"
                else -> "参与者$speakerId"
            }
            speakers.add(
                KnownSpeaker(
                    speakerLabel = label,
                    category = category,
                    centroidEmbedding = centroidEmbedding.toList(),
                    embeddingCount = 1,
                    sessionCount = 1,
                    lastSceneId = sceneId,
                    lastRoleLabel = roleLabel,
                    needsUserLabel = !isLocalUser,
                    sampleAudioPath = audioPath,
                    sampleAudioStartMs = audioStartMs,
                    sampleAudioEndMs = audioEndMs,
                    sourceSessionId = sessionId,
                    sourceSessionName = sessionName
                )
            )
            Log.i(TAG, "Created new known speaker: $label (category=$category, role=$role)")
        }
        dirty = true
    }

    fun matchKnownSpeaker(embedding: FloatArray): KnownSpeaker? {
        // Threshold is read from admin config on each call. A score must be strictly greater than
        // it, unlike the inclusive comparisons in matchKnownSpeakerThreeWay.
        val threshold = AdminConfigManager.getFloat("asr_local", "voiceprintMatchThreshold", 0.55f)
        // Reads the in-memory list as it stands, without ensureLoaded and without taking the lock
        // itself.
        val candidates = speakers.mapNotNull { speaker ->
            val score = cosineSimilarity(embedding, speaker.centroidEmbedding.toFloatArray())
            if (score > threshold) {
                // Priority 2 goes to the user profile, 1 to profiles with a confirmed label, and 0
                // to profiles still awaiting a label.
                val categoryPriority = when {
                    speaker.category == "user" -> 2
                    !speaker.needsUserLabel -> 1
                    else -> 0
                }
                Triple(speaker, score, categoryPriority)
            } else null
        }.sortedWith(
            compareByDescending<Triple<KnownSpeaker, Float, Int>> { it.second }
                .thenByDescending { it.third }
        )
        if (candidates.isEmpty()) return null
        val bestScore = candidates[0].second
        // 与最高分相差不足 margin 的候选中，按类别优先级和会话数择优
        val margin = 0.03f
        // Candidates within 0.03 of the top score compete on priority first, then on sessionCount.
        // A partner at 0.80 with 5 sessions scores 1*1000+5 = 1005, while the user at 0.78 with 1
        // session scores 2001 and wins. A third candidate at 0.76 is excluded because 0.04 is not
        // below the margin. The 1000 weight keeps priority dominant while sessionCount stays under
        // 1000.
        val near = candidates.filter { bestScore - it.second < margin }
        val best = near.maxByOrNull { it.third * 1000 + it.first.sessionCount }
        ?: candidates[0]
        Log.i(TAG, "Matched known speaker: ${best.first.speakerLabel} (category=${best.first.category}, score=${best.second}, priority=${best.third})")
        return best.first
    }

    /**
     * Unlike matchKnownSpeaker, this takes the single highest score with no margin or priority
     * tie-breaking. Ties keep the earlier profile in the list.
     */
    fun matchKnownSpeakerThreeWay(embedding: FloatArray): ThreeWayMatchResult {
        var bestSpeaker: KnownSpeaker? = null
        // Starting at -1 means an empty list yields a null speaker, a score of -1 and BELOW_MATCH.
        var bestScore = -1f
        for (speaker in speakers) {
            val score = cosineSimilarity(embedding, speaker.centroidEmbedding.toFloatArray())
            if (score > bestScore) {
                bestScore = score
                bestSpeaker = speaker
            }
        }
        val highThreshold = AdminConfigManager.getFloat("asr_local", "voiceprintHighConfidenceThreshold", 0.72f)
        val matchThreshold = AdminConfigManager.getFloat("asr_local", "voiceprintMatchThreshold", 0.55f)
        // Both bounds are inclusive. With the default thresholds, 0.80 grades HIGH_CONFIDENCE,
        // 0.60 grades UNCERTAIN and 0.50 grades BELOW_MATCH.
        val confidenceLevel = when {
            bestScore >= highThreshold && bestSpeaker != null -> ConfidenceLevel.HIGH_CONFIDENCE
            bestScore >= matchThreshold && bestSpeaker != null -> ConfidenceLevel.UNCERTAIN
            else -> ConfidenceLevel.BELOW_MATCH
        }
        if (bestSpeaker != null) {
            Log.i(TAG, "matchKnownSpeakerThreeWay: best=${bestSpeaker.speakerLabel} (category=${bestSpeaker.category}, score=$bestScore, confidence=$confidenceLevel)")
        }
        // The same best score is passed for both score arguments, so the maxScore read in
        // resolveRealtimeSpeaker equals bestScore.
        return ThreeWayMatchResult(
            bestSpeaker,
            bestScore,
            bestScore,
            confidenceLevel
        )
    }

    @Synchronized
    fun resolveRealtimeSpeaker(
        context: Application,
        speakerId: Int,
        embedding: FloatArray,
        role: String?,
        roleLabel: String,
        sceneId: String,
        audioPath: String,
        audioStartMs: Long,
        audioEndMs: Long,
        sessionId: String,
        sessionName: String
    ): RealtimeSpeakerResolution {
        // Unlike enrollSpeaker, the paths here that change the list save to disk immediately.
        ensureLoaded(context)

        // 第1步：三级阈值匹配已有声纹
        val matchResult = matchKnownSpeakerThreeWay(embedding)

        return when (matchResult.confidenceLevel) {
            ConfidenceLevel.HIGH_CONFIDENCE -> {
                // The non-null assertion holds because both matched levels require bestSpeaker to
                // be non-null.
                val speaker = matchResult.speaker!!
                val displayName = if (speaker.category == "user") "我" else speaker.speakerLabel
                Log.i(TAG, "resolveRealtimeSpeaker: HIGH_CONFIDENCE match ${speaker.speakerLabel} (score=${matchResult.bestScore})")
                RealtimeSpeakerResolution(
                    speakerId,
                    speaker,
                    false,
                    speaker.needsUserLabel,
                    displayName,
                    speaker.category
                )
            }

            // Produces the same resolution as HIGH_CONFIDENCE; the two levels differ only in the
            // log message.
            ConfidenceLevel.UNCERTAIN -> {
                val speaker = matchResult.speaker!!
                val displayName = if (speaker.category == "user") "我" else speaker.speakerLabel
                Log.i(TAG, "resolveRealtimeSpeaker: UNCERTAIN match ${speaker.speakerLabel} (score=${matchResult.bestScore}, treating as match with caution)")
                RealtimeSpeakerResolution(
                    speakerId,
                    speaker,
                    false,
                    speaker.needsUserLabel,
                    displayName,
                    speaker.category
                )
            }

            ConfidenceLevel.BELOW_MATCH -> {
                val confirmNewThreshold = AdminConfigManager.getFloat("asr_local", "voiceprintConfirmNewThreshold", 0.48f)
                // Used only in the log line when a new pending profile is created.
                val maxScore = matchResult.maxScore

                // 第2步：检查是否已存在待标注的 pending speaker
                val pendingSpeakers = speakers.filter { it.needsUserLabel }
                // The score for the chosen pending profile is computed a second time on the next
                // line.
                val bestPending = pendingSpeakers.maxByOrNull { cosineSimilarity(embedding, it.centroidEmbedding.toFloatArray()) }
                val bestPendingScore = if (bestPending != null) cosineSimilarity(embedding, bestPending.centroidEmbedding.toFloatArray()) else -1f
                // Because BELOW_MATCH means every profile scored under the match threshold, a
                // merge happens only in the band from confirmNewThreshold up to it; with the
                // defaults, a score of 0.50 merges and 0.45 does not.
                if (bestPending != null && bestPendingScore >= confirmNewThreshold) {
                    Log.i(TAG, "resolveRealtimeSpeaker: merged into existing PENDING ${bestPending.speakerLabel} (score=$bestPendingScore)")
                    val oldCentroid = bestPending.centroidEmbedding.toFloatArray()
                    // Same running-mean update as enrollSpeaker. Here sessionCount is left
                    // unchanged, and roleLabel is overwritten even when empty.
                    val mergedCentroid = FloatArray(oldCentroid.size) { j ->
                        (oldCentroid[j] * bestPending.embeddingCount + embedding[j]) / (bestPending.embeddingCount + 1)
                    }
                    val idx = speakers.indexOf(bestPending)
                    if (idx >= 0) {
                        speakers[idx] = bestPending.copy(
                            centroidEmbedding = mergedCentroid.toList(),
                            embeddingCount = bestPending.embeddingCount + 1,
                            lastSeenAt = System.currentTimeMillis(),
                            lastSceneId = sceneId,
                            lastRoleLabel = roleLabel
                        )
                        dirty = true
                        saveSpeakers(context)
                    }
                    val displayName = if (bestPending.category == "user") "我" else bestPending.speakerLabel
                    return RealtimeSpeakerResolution(
                        speakerId,
                        bestPending,
                        false,
                        true,
                        displayName,
                        bestPending.category
                    )
                }

                // 安全上限
                if (pendingSpeakers.size >= 20) {
                    Log.w(TAG, "resolveRealtimeSpeaker: pending count=${pendingSpeakers.size} >= 20, skip creating new pending")
                    if (bestPending != null) {
                        val displayName = if (bestPending.category == "user") "我" else bestPending.speakerLabel
                        return RealtimeSpeakerResolution(
                            speakerId,
                            bestPending,
                            false,
                            true,
                            displayName,
                            bestPending.category
                        )
                    }
                }

                // A new pending profile here is never put in the user category. A null or
                // unrecognised role gives unknown.
                val category = when {
                    role != null -> when (role) {
                        "professional" -> "partner"
                        "client" -> "client"
                        else -> "unknown"
                    }
                    else -> "unknown"
                }
                val sameCategoryCount = speakers.count { it.category == category }
                val prefix = when (category) {
                    "user" -> "我"
                    "partner" -> "伙伴"
                    "client" -> {
                        "客户"
                    }
                    else -> "参与者"
                }
                // 用类别序号作为默认标签，但用 needsUserLabel 纳入待标注池
                val index = if (category == "unknown") speakerId else (sameCategoryCount + 1)
                val pendingLabel = "待标注${prefix}${index}"

                val newSpeaker = KnownSpeaker(
                    speakerLabel = pendingLabel,
                    category = category,
                    centroidEmbedding = embedding.toList(),
                    embeddingCount = 1,
                    sessionCount = 1,
                    lastSceneId = sceneId,
                    lastRoleLabel = roleLabel,
                    needsUserLabel = true,
                    sampleAudioPath = audioPath,
                    sampleAudioStartMs = audioStartMs,
                    sampleAudioEndMs = audioEndMs,
                    sourceSessionId = sessionId,
                    sourceSessionName = sessionName
                )
                speakers.add(newSpeaker)
                dirty = true
                saveSpeakers(context)
                Log.i(TAG, "resolveRealtimeSpeaker: created PENDING speaker $pendingLabel (category=$category, speakerId=$speakerId, maxScore=$maxScore, confirmNewThreshold=$confirmNewThreshold)")
                // The third argument is true only on this path, where a new profile was created.
                // The pending flag argument is true on every BELOW_MATCH path.
                RealtimeSpeakerResolution(
                    speakerId,
                    newSpeaker,
                    true,
                    true,
                    pendingLabel,
                    category
                )
            }
        }
    }

    /**
     * Reads without the lock. Profiles reach the colleague category through
     * promotePartnersToColleagues or through cloud sync.
     */
    fun getColleagues(): List<KnownSpeaker> =
        speakers.filter { it.category == "colleague" }

    /**
     * filter builds a new list, so callers get a snapshot taken under the lock.
     */
    fun getPendingSpeakers(): List<KnownSpeaker> = synchronized(this) {
        speakers.filter { it.needsUserLabel }
    }

    /**
     * sessionCount grows only when enrollSpeaker merges into an existing profile, so a partner
     * needs at least one matched re-enrollment to qualify. Changes are marked dirty, not saved.
     */
    @Synchronized
    fun promotePartnersToColleagues(context: Application) {
        ensureLoaded(context)
        var changed = false
        for (i in speakers.indices) {
            val speaker = speakers[i]
            if (speaker.category == "partner" && speaker.sessionCount >= 2) {
                speakers[i] = speaker.copy(category = "colleague")
                Log.i(TAG, "Identified colleague: ${speaker.speakerLabel} (sessionCount=${speaker.sessionCount})")
                changed = true
            }
        }
        if (changed) {
            dirty = true
            val colleagueCount = speakers.count { it.category == "colleague" }
            Log.i(TAG, "Colleague identification completed, colleagues=$colleagueCount")
        }
    }

    /**
     * Greedy assignment in map iteration order. If two session ids both best-match the same
     * profile, the first one claims it and the second gets no entry, with no fallback to its
     * next-best match. Missing ids mean unmatched.
     */
    fun matchSessionSpeakers(
        cognitiveSpeakerEmbeddings: Map<Int, FloatArray>
    ): Map<Int, KnownSpeaker> {
        val result = mutableMapOf<Int, KnownSpeaker>()
        val usedSpeakers = mutableSetOf<KnownSpeaker>()

        for ((speakerId, embedding) in cognitiveSpeakerEmbeddings) {
            val match = matchKnownSpeaker(embedding)
            if (match != null && match !in usedSpeakers) {
                result[speakerId] = match
                usedSpeakers.add(match)
                Log.i(TAG, "Session speaker $speakerId matched to: ${match.speakerLabel} (${match.category})")
            }
        }
        return result
    }

    @Synchronized
    fun describeSpeakers(context: Application): String {
        ensureLoaded(context)
        // Only profiles with an organization or a title are listed; an empty string results when
        // none qualify.
        val named = speakers.filter { it.speakerLabel.isNotBlank() && (!it.organization.isNullOrBlank() || !it.title.isNullOrBlank()) }
        return named.joinToString("\n") { speaker ->
            buildString {
                append(speaker.speakerLabel)
                if (!speaker.organization.isNullOrBlank()) append("｜单位：${speaker.organization}")
                if (!speaker.title.isNullOrBlank()) append("｜职务：${speaker.title}")
            }
        }
    }

    @Synchronized
    fun learnFromNotes(context: Application, speakerLabel: String, notesLines: List<String>) {
        if (notesLines.isEmpty()) return
        ensureLoaded(context)
        val idx = speakers.indexOfFirst { it.speakerLabel == speakerLabel && (it.category == "partner" || it.category == "colleague") }
        if (idx >= 0) {
            // New notes come first, so after distinct and take(10) the oldest notes are dropped.
            // Four new notes plus eight old ones with one duplicate give 11 distinct notes, and
            // the last old one is cut.
            val merged = (notesLines + speakers[idx].learnFromNotes).distinct().take(10)
            speakers[idx] = speakers[idx].copy(learnFromNotes = merged)
            dirty = true
            Log.i(TAG, "Updated partner $speakerLabel learnFromNotes: $merged")
        }
    }

    /**
     * Returns a copy, so callers may iterate it while the list changes.
     */
    fun getSpeakers(): List<KnownSpeaker> = synchronized(this) { speakers.toList() }

    @Synchronized
    fun removeSpeaker(context: Context, speakerId: String) {
        ensureLoaded(context)
        // Saves even when no profile had this id.
        speakers.removeAll { it.speakerId == speakerId }
        dirty = true
        saveSpeakers(context)
    }

    /**
     * Empty org and title leave the existing values unchanged, so only the label is replaced.
     */
    fun renameSpeaker(context: Application, speakerId: String, newLabel: String) {
        updateSpeakerLabel(context, speakerId, newLabel, "", "")
    }

    // 更新标签 + 组织 + 职务（保留 category，清除待标注并标记为已确认）
    @Synchronized
    fun updateSpeakerLabel(context: Context, speakerId: String, newLabel: String, org: String, title: String) {
        ensureLoaded(context)
        val idx = speakers.indexOfFirst { it.speakerId == speakerId }
        if (idx >= 0) {
            val speaker = speakers[idx]
            speakers[idx] = speaker.copy(
                speakerLabel = newLabel,
                organization = if (org.isNotEmpty()) org else speaker.organization,
                title = if (title.isNotEmpty()) title else speaker.title,
                needsUserLabel = false,
                isConfirmed = true
            )
            dirty = true
            saveSpeakers(context)
            Log.i(TAG, "Updated speaker label: $speakerId -> $newLabel (org=$org, title=$title, pending cleared)")
        }
    }

    // 增量更新 sampleAudio，不重建 centroidEmbedding，不删除现有音频文件
    @Synchronized
    fun updateSampleAudio(
        context: Application,
        speakerId: String,
        audioPath: String,
        newAudioStartMs: Long,
        newAudioEndMs: Long,
        sessionId: String = "",
        sessionName: String
    ) {
        // A blank path returns before loading, so nothing changes.
        if (audioPath.isBlank()) return
        ensureLoaded(context)
        val idx = speakers.indexOfFirst { it.speakerId == speakerId }
        if (idx < 0) {
            Log.w(TAG, "updateSampleAudio: speakerId=$speakerId 不存在，跳过")
            return
        }
        val speaker = speakers[idx]
        // Unlike enrollSpeaker, these values replace existing sample fields. Blank session values
        // keep the stored ones.
        speakers[idx] = speaker.copy(
            lastSeenAt = System.currentTimeMillis(),
            sampleAudioPath = audioPath,
            sampleAudioStartMs = newAudioStartMs,
            sampleAudioEndMs = newAudioEndMs,
            sourceSessionId = sessionId.ifBlank { speaker.sourceSessionId },
            sourceSessionName = sessionName.ifBlank { speaker.sourceSessionName }
        )
        dirty = true
        // JSON is saved before Room is touched, so a Room failure leaves the file updated and the
        // table stale.
        saveSpeakers(context)

        // 同步写回 Room voiceprint 表
        try {
            // If the application is not RalteRoApp, the cast throws and the catch below leaves
            // the change in JSON only.
            val db = (context.applicationContext as RalteRoApp).database
            // runBlocking blocks the calling thread, while it still holds this object's lock,
            // until the DAO returns.
            val existing = runBlocking(Dispatchers.IO) {
                db.voiceprintDao().getVoiceprint(speakerId)
            }
            // Room is updated only for an existing row; no new voiceprint row is created here.
            if (existing != null) {
                runBlocking(Dispatchers.IO) {
                    db.voiceprintDao().insertVoiceprint(existing.copy(
                        sourceSessionId = sessionId.ifBlank { existing.sourceSessionId },
                        sourceSessionName = sessionName.ifBlank { existing.sourceSessionName },
                        sampleAudioPath = audioPath,
                        sampleAudioStartMs = newAudioStartMs,
                        sampleAudioEndMs = newAudioEndMs
                    ))
                }
                Log.i(TAG, "updateSampleAudio: speaker=$speakerId 已写回音频片段[$audioPath ${newAudioStartMs}-${newAudioEndMs}ms] (Room synced)")
            } else {
                Log.w(TAG, "updateSampleAudio: Room 无 speaker=$speakerId，仅 JSON 落库")
            }
        } catch (e: Exception) {
            Log.e(TAG, "updateSampleAudio: Room update failed (JSON only): " + e.message, e)
        }
    }

    /**
     * 从云端同步 KnownSpeaker
     * 只合并不覆盖：本地独有的 pending speaker 不被丢弃
     */
    suspend fun syncFromCloud(application: android.app.Application): Result<Int> = withContext(Dispatchers.IO) {
        // A missing token or userId counts as success with zero speakers, not as a failure.
        val token = CloudApiClient.getCachedToken()
        if (token.isNullOrEmpty()) { Log.w(TAG, "syncFromCloud: no token, skipping"); return@withContext Result.success(0) }
        if (userId.isEmpty()) { Log.w(TAG, "syncFromCloud: no userId, skipping"); return@withContext Result.success(0) }

        try {
            val result = CloudApiClient.fetchKnownSpeakers(application, token, userId, 0L)
            if (!result.success || result.data == null) {
                Log.w(TAG, "syncFromCloud: no data, skipping")
                return@withContext Result.success(0)
            }
            // The extra fields isMe, isConfirmed, sample URL, summary and mergedFrom are not in
            // the response mapping. They take default values here and are restored by
            // backfillV2FieldsFromRoom afterwards.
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

            synchronized(this@SpeakerProfileManager) {
                // The merge and the save take the lock separately, so another locked call may
                // change the list between them. The save then writes whatever the list holds at
                // that point.
                speakers = mergeSpeakerLists(speakers, cloudSpeakers).toMutableList()
                dirty = true
                Log.i(TAG, "syncFromCloud: merged ${cloudSpeakers.size} cloud speakers, total=${speakers.size}")
            }
            // 持久化到磁盘
            synchronized(this@SpeakerProfileManager) {
                saveSpeakers(application)
            }
            backfillV2FieldsFromRoom(application)
            // The count returned is the number of cloud profiles received, not the merged total.
            Result.success(cloudSpeakers.size)
        } catch (e: Exception) {
            Log.e(TAG, "syncFromCloud failed: " + e.message)
            Result.failure(e)
        }
    }

    /**
     * Clear all speaker profiles from cloud.
     */
    suspend fun clearCloudProfiles(): Result<Unit> {
        // Only the cloud copy is cleared; the local list and file are left as they are.
        if (userId.isEmpty()) return Result.failure(IllegalStateException("No userId"))
        // map discards the success value so the result type becomes Unit; a failure passes through
        // unchanged.
        return backendInstance.clearSpeakerProfiles().map { }
    }


    /** 获取当前 BackendAdapter 实例，用于读取 lastCloudSyncAt 水位线 */
    private val backendInstance: com.raltero.app.engine.backend.CtyunBackendAdapter
        get() = com.raltero.app.engine.backend.BackendFactory.backend as? com.raltero.app.engine.backend.CtyunBackendAdapter
            ?: com.raltero.app.engine.backend.CtyunBackendAdapter(com.raltero.app.engine.backend.EngineConstants.BASE_TAG)

    /**
     * 幂等合并两个 KnownSpeaker 列表，同 speakerId 时取 lastSeenAt 较大（更新鲜）的记录，
     * lastSeenAt 相同时取 embeddingCount 较大者
     */
    private fun mergeSpeakerLists(
        local: List<KnownSpeaker>,
        cloud: List<KnownSpeaker>
    ): List<KnownSpeaker> {
        // mutableMapOf keeps insertion order. Local order is preserved, a cloud record that wins
        // keeps its local position, and cloud-only profiles are appended. Duplicate ids within one
        // list collapse to the last of them.
        val merged = mutableMapOf<String, KnownSpeaker>()
        // 先放入本地
        for (s in local) {
            merged[s.speakerId] = s
        }
        // 云端覆盖：同 speakerId 时取 lastSeenAt 较大者；相同时取 embeddingCount 更高者
        for (s in cloud) {
            val existing = merged[s.speakerId]
            if (existing == null) {
                merged[s.speakerId] = s
            } else if (s.lastSeenAt > existing.lastSeenAt) {
                merged[s.speakerId] = s
            } else if (s.lastSeenAt == existing.lastSeenAt && s.embeddingCount > existing.embeddingCount) {
                merged[s.speakerId] = s
            }
        }
        return merged.values.toList()
    }

    /**
     * Creates the directories as a side effect. With an empty userId the file sits directly in the
     * speaker_profiles directory; load and save never reach that case because they return early on
     * an empty userId.
     */
    fun getStorageFile(context: Context): File {
        val dir = File(context.filesDir, "speaker_profiles")
        if (!dir.exists()) dir.mkdirs()
        val userDir = if (userId.isNotEmpty()) File(dir, userId) else dir
        if (!userDir.exists()) userDir.mkdirs()
        return File(userDir, "known_speakers.json")
    }

    /** 用 Room 中的 v2.0 字段回填本地 KnownSpeaker，有变化时落盘 */
    private suspend fun backfillV2FieldsFromRoom(context: Context) {
        try {
            // The DAO query runs outside the lock as a suspending call; only the comparison and
            // update below hold it. A failed cast or query is only logged.
            val dao = (context.applicationContext as RalteRoApp).database.voiceprintDao()
            val voiceprintsById = dao.getVoiceprintsListForUser(userId).associateBy { it.id }
            synchronized(this@SpeakerProfileManager) {
            var changed = false
            for (i in speakers.indices) {
                val speaker = speakers[i]
                val info = voiceprintsById[speaker.speakerId] ?: continue
                val updated = speaker.copy(
                    isMe = info.isMe,
                    isConfirmed = info.isConfirmed,
                    sampleAudioUrl = info.sampleAudioUrl,
                    speakerSummary = info.speakerSummary,
                    summaryUpdatedAt = info.summaryUpdatedAt,
                    mergedFrom = info.mergedFrom
                )
                // Data-class equality compares every field, so only profiles whose Room values
                // actually differ are replaced, and the file is written only if at least one
                // changed.
                if (updated != speaker) {
                    speakers[i] = updated
                    changed = true
                }
            }
            if (changed) {
                saveSpeakers(context)
                Log.i(TAG, "[CloudSync] backfillV2FieldsFromRoom: updated ${speakers.size} speakers with v2.0 fields from Room")
            }
            }
        } catch (e: Exception) {
            Log.e(TAG, "[CloudSync] backfillV2FieldsFromRoom failed: " + e.message)
        }
    }

}

/**
 * Profile stored in the JSON file and kept in memory. Each construction without an explicit
 * speakerId gets a fresh random UUID. Gson fills instances without calling this constructor, so
 * these defaults are not applied to keys missing from a stored file.
 */
data class KnownSpeaker(
    val speakerId: String = java.util.UUID.randomUUID().toString(),
    val speakerLabel: String,
    val category: String,
    val centroidEmbedding: List<Float>,
    val embeddingCount: Int = 0,
    val sessionCount: Int = 0,
    val professionHint: String = "",
    val firstSeenAt: Long = 0,
    val lastSeenAt: Long = 0,
    val lastSceneId: String = "",
    val lastRoleLabel: String = "",
    val learnFromNotes: List<String> = emptyList(),
    val needsUserLabel: Boolean = false,
    val organization: String = "",
    val title: String = "",
    val sampleAudioPath: String = "",
    val sampleAudioStartMs: Long = 0,
    val sampleAudioEndMs: Long = 0,
    val sourceSessionId: String = "",
    val sourceSessionName: String = "",
    val isMe: Boolean = false,
    val isConfirmed: Boolean = false,
    val sampleAudioUrl: String? = null,
    val speakerSummary: String? = null,
    val summaryUpdatedAt: Long = 0,
    val mergedFrom: String? = null
)
