package com.raltero.app.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.data.Message
import com.raltero.app.engine.AiEngine
import com.raltero.app.engine.AsrTextNormalizer
import com.raltero.app.engine.AudioRecorder
import com.raltero.app.engine.MemberManager
import com.raltero.app.engine.RoleClassifier
import com.raltero.app.engine.SpeakerEmbeddingEngine
import com.raltero.app.engine.SttEngineAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SessionViewModel : ViewModel() {

    private lateinit var audioProcessor: AiEngine
    private lateinit var audioRecorder: AudioRecorder
    private lateinit var speakerRegistry: SpeakerEmbeddingEngine
    private val _uiState = MutableStateFlow(SessionUiState())
    private val historyList = mutableListOf<String>()
    private val pendingMessages = mutableListOf<String>()
    private var classifyJob: Job? = null
    private var classifyInFlight = false
    private val activeRequests = ConcurrentHashMap<String, String>()
    @Volatile private var stopRequested = false
    @Volatile private var lastActivityMillis = 0L
    private val sequenceNumber = AtomicInteger(0)
    private var activeSessionId = ""
    private var commitCounter = 0
    private var liveCorrectionCounter = 0
    private var helpInProgress = false

    // ── Role-latch anchor: maps constant spkId → last confirmed role ──
    private val roleLatch = ConcurrentHashMap<String, String>()
    // Confidence threshold above which a contradiction can override the latch
    private val roleLatchOverrideConfidence: Float
    // Minimum confidence to auto-anchor a NEW speaker (no latch yet)
    private val roleLatchAnchorConfidence: Float

    fun processSttResult(text: String, speakerId: String = "", engineType: SttEngineAdapter.EngineType) {
        val ep = selectEngineParams()
        val processed = AsrTextNormalizer.postProcess(text, engineType, ep)
        // Results that are blank after normalization change no state or counters.
        if (processed.isBlank()) return

        val isLocalEngine = engineType == SttEngineAdapter.EngineType.LOCAL_ZIPFORMER
        val isParaformerEngine = engineType == SttEngineAdapter.EngineType.LOCAL_PARAFORMER
        // All segments split from one result share this minute stamp.
        val timestamp = SimpleDateFormat("HH:mm", Locale.CHINA).format(Date())

        // ── Voiceprint-based speaker attribution ──
        val lookbackMs = minOf(ep.voiceprintLookbackMs, 6000L)  // capped at 6 s
        val dominantSpkId = speakerRegistry.dominantSpeakerInWindow(lookbackMs)
        val speakerCount = speakerRegistry.getSpeakerCount()

        // ── Stance evidence: refine anchor early in conversation ──
        if (dominantSpkId != null) {
            maybeAnchorByStanceEvidence(dominantSpkId, processed)
        }

        val recommendedRole = speakerRegistry.inferRoleFromRecentHistory(lookbackMs)

        Log.i("SessionViewModel", "onSttResult voiceprint [${engineType.name}]: role=$recommendedRole, " +
            "speaker=$dominantSpkId, totalSpeakers=$speakerCount, lookback=${lookbackMs}ms, " +
            "text=${processed.take(40)}...")

        // ── Speaker-driven role auto-configuration ──
        // When 3 or more speakers are detected, add missing role_X entries (up to role_4)
        // and drop role_X entries beyond the detected speaker count.
        if (speakerCount >= 3) {
            val currentConfirmed = _uiState.value.confirmedRoles
            val sceneId = _uiState.value.sceneId
            // When there are 3 or more speakers, the scene is pushed to the engine on every
            // result.
            audioProcessor.setScene(sceneId)
            val coreRoleNames = mapOf(
                "role_3" to "沟通参与者B",
                "role_4" to "沟通参与者C",
                "role_5" to "沟通参与者D"
            )
            val updated = currentConfirmed.toMutableMap()
            val maxNeeded = minOf(speakerCount, 4)
            var addedAny = false
            // maxNeeded is capped at 4, so this adds at most role_3 and role_4.
            for (i in 3..maxNeeded) {
                val roleKey = "role_$i"
                if (updated.containsKey(roleKey)) continue
                val defaultLabel = coreRoleNames[roleKey] ?: "参与方{i}"
                updated[roleKey] = defaultLabel
                Log.i("SessionViewModel", "Auto-added role from voiceprint: $roleKey=$defaultLabel (totalSpeakers=$speakerCount, scene=${_uiState.value.sceneId})")
                addedAny = true
            }
            if (addedAny) {
                // Only add roles that aren't already present
                for ((k, v) in updated) {
                    // Only keys that are absent are copied over, so labels already present keep
                    // their values.
                    if (!_uiState.value.confirmedRoles.containsKey(k)) {
                        _uiState.update { state -> state.copy(confirmedRoles = state.confirmedRoles + (k to v)) }
                    }
                }
                saveRoleStateToSession()
            }

            // ── Clean up extra roles beyond actual speaker count ──
            val roleKeys = _uiState.value.confirmedRoles.keys
                .filter { it.matches(Regex("role_\\d+")) }
            if (roleKeys.isNotEmpty()) {
                // Keys whose number is above speakerCount are dropped. With 3 speakers, role_4 and
                // role_5 go. A number too large for Int parses as 0 and is kept.
                val extraRoleKeys = roleKeys.filter { k ->
                    val num = k.removePrefix("role_").toIntOrNull() ?: 0
                    num > speakerCount
                }
                if (extraRoleKeys.isNotEmpty()) {
                    val cleaned = _uiState.value.confirmedRoles.toMutableMap()
                    for (k in extraRoleKeys) {
                        cleaned.remove(k)
                        Log.i("SessionViewModel", "Removed extra role: $k (speakerCount=$speakerCount, maxRoleIndex=$speakerCount)")
                    }
                    _uiState.update { it.copy(confirmedRoles = cleaned) }
                    saveRoleStateToSession()
                }
            }
        }

        // Voiceprint role if a dominant speaker is known, otherwise a temporary
        // per-speakerId role from the STT engine.
        val effectiveRole = when {
            dominantSpkId != null -> {
                if (recommendedRole != null) {
                    Log.i("SessionViewModel", "Content role from voiceprint: speaker=$dominantSpkId -> $recommendedRole (set by AI)")
                }
                recommendedRole
            }
            speakerId.isNotBlank() -> {
                // Temporary roles look like "speaker_N". They never pass the standard-role check
                // below, so these segments still go through content classification.
                if (!activeRequests.containsKey(speakerId)) {
                    val tempRole = "speaker_${sequenceNumber.getAndIncrement()}"
                    activeRequests[speakerId] = tempRole
                    Log.i("SessionViewModel", "New speaker detected: id=$speakerId, temp role=$tempRole, total speakers=${activeRequests.size}")
                }
                // The branch just above inserts the key when it is missing, so this lookup finds a
                // value.
                activeRequests[speakerId]!!
            }
            else -> null
        }

        // --- LONG TEXT SPLITTING LOGIC ---
        val textSegments = if (processed.length <= 200) {
            listOf(processed)
        } else {
            val parts = mutableListOf<String>()
            var remaining = processed
            // Each pass cuts 151 to 200 characters off the front, so the loop always ends. For 450
            // characters with no punctuation, the pieces are 200, 200 and 50. Trimming can make a
            // piece shorter than its cut.
            while (remaining.length > 200) {
                // Find best split point between char 150 and char 200
                val searchRegion = remaining.substring(150, minOf(200, remaining.length))

                // Full-width punctuation: ，。！？；、：
                var bestBreak = -1
                // Scanning backwards picks the last punctuation mark in the window, which keeps
                // pieces as long as possible. A mark at window index 30 gives splitIdx 181, so the
                // mark stays with the first piece.
                for (i in searchRegion.indices.reversed()) {
                    if (searchRegion[i] in "\uff0c\u3002\uff01\uff1f\uff1b\u3001\uff1a") {
                        bestBreak = i
                        break
                    }
                }

                val splitIdx = if (bestBreak != -1) {
                    150 + bestBreak + 1 // Include the punctuation
                } else {
                    200 // Force split at 200
                }

                parts.add(remaining.substring(0, splitIdx).trim())
                remaining = remaining.substring(splitIdx).trim()
            }
            if (remaining.isNotBlank()) parts.add(remaining)
            parts
        }

        val assignedRoles = mutableListOf<String>()
        val segmentRawTexts = mutableListOf<String>()

        textSegments.forEach { segmentText ->
            // Only standard roles are used directly; anything else falls back to content classification
            val normalizedRole = if (effectiveRole != null && (effectiveRole == "professional" ||
                    effectiveRole == "client" || effectiveRole.matches(Regex("role_\\d+")))) {
                effectiveRole
            } else {
                if (effectiveRole != null) {
                    Log.d("SessionViewModel", "effectiveRole normalized: '$effectiveRole' is non-standard, fallback to content classification")
                }
                null
            }

            val spkKey = dominantSpkId?.toString()
            val latchedForSpk = if (spkKey != null) roleLatch[spkKey] else null

            val segRole = if (normalizedRole == null) {
                // Content classification; the latch (if any) takes precedence over the last role
                val prevRole = _uiState.value.messages
                    .lastOrNull { it.role != "interim" && it.role != "suggestion" }
                    ?.role

                // The latched role for this speaker takes precedence over the last transcript role
                // as the continuity hint.
                val ruleResult = RoleClassifier.classify(segmentText, lastRole = latchedForSpk ?: prevRole)
                val isQ = RoleClassifier.isQuestion(segmentText)

                var resolvedRole: String
                if (latchedForSpk == null) {
                    resolvedRole = ruleResult.role
                    // Auto-alternation anti-repeat: after too many consecutive same-role turns,
                    // force role change to break monotone classification bias.
                    if (speakerCount >= 2 && commitCounter >= selectEngineParams().roleMaxConsecutiveSameRole &&
                        resolvedRole == activeSessionId) {
                        val altRole = if (resolvedRole == "professional") "client" else "professional"
                        Log.d("SessionVM", "Smart alternation: $commitCounter consecutive $resolvedRole -> forcing $altRole")
                        resolvedRole = altRole
                    }
                } else {
                    resolvedRole = latchedForSpk
                }

                val confidence = ruleResult.confidence
                if (spkKey != null && confidence >= roleLatchOverrideConfidence && latchedForSpk != null &&
                    resolvedRole != latchedForSpk) {
                    roleLatch[spkKey] = resolvedRole
                    Log.d("SessionVM", "Role latch override: spkKey=$spkKey $latchedForSpk -> $resolvedRole (confidence=$confidence)")
                } else if (latchedForSpk == null && spkKey != null && confidence >= roleLatchAnchorConfidence) {
                    roleLatch[spkKey] = resolvedRole
                }

                // Commit turn counter
                if (resolvedRole == activeSessionId) commitCounter++ else commitCounter = 0
                activeSessionId = resolvedRole

                kotlin.Pair(resolvedRole, isQ)
            } else {
                // Voiceprint path: an existing latch wins over the voiceprint role
                val seqRole = latchedForSpk ?: normalizedRole
                // Only professional and client are latched on this path; role_N values from the
                // voiceprint are never anchored.
                if (spkKey != null && latchedForSpk == null && (seqRole == "professional" || seqRole == "client")) {
                    roleLatch[spkKey] = seqRole
                    Log.d("SessionViewModel", "Role latch (voiceprint path): spkKey=$spkKey -> $seqRole")
                }
                val seqIsQuestion = RoleClassifier.isQuestion(segmentText)

                // Commit turn counter
                if (seqRole == activeSessionId) commitCounter++ else commitCounter = 0
                activeSessionId = seqRole

                kotlin.Pair(seqRole, seqIsQuestion)
            }

            val (role, isQuestion) = segRole
            val assignedId = "msg_${System.currentTimeMillis()}_${Random.nextInt(1000)}"

            val message = Message(
                id = assignedId,
                sessionId = _uiState.value.sessionId,
                role = role,
                content = segmentText,
                time = System.currentTimeMillis(),
                timeStr = timestamp,
                isQuestion = isQuestion,
                rawSttText = segmentText,
                sttEngine = role,
                speakerId = dominantSpkId?.toString() ?: speakerId
            )

            // ── Same-speaker fragment merge detection ──
            val messages = _uiState.value.messages
            val lastSpeakerMsg = messages.lastOrNull {
                it.role != "interim" && it.role != "suggestion"
            }
            // Fragments merge only if they come from the same non-blank speaker with the same
            // role, arrive under 3 s apart and total under 100 characters. For example, 40 + 50
            // characters 1200 ms apart merge. The merged message keeps its first fragment's time,
            // so later gaps are measured from that time.
            val shouldMerge = lastSpeakerMsg != null &&
                lastSpeakerMsg.speakerId.isNotBlank() &&
                message.speakerId.isNotBlank() &&
                lastSpeakerMsg.speakerId == message.speakerId &&
                lastSpeakerMsg.role == message.role &&
                message.time - lastSpeakerMsg.time < 3000L &&
                lastSpeakerMsg.content.length + message.content.length < 100

            // A merged fragment is not added to the batch lists, not uploaded and not sent to AI
            // analysis. Only onMessageMerged sees it.
            if (shouldMerge) {
                val merged = lastSpeakerMsg!!.content + message.content
                val mergedMsg = lastSpeakerMsg.copy(
                    content = merged, rawSttText = merged
                )
                val newList = messages.map { if (it.id == lastSpeakerMsg.id) mergedMsg else it }
                _uiState.update { state -> state.copy(messages = newList) }
                viewModelScope.launch { onMessageMerged(mergedMsg) }
                Log.d("SessionViewModel", "Same-speaker merge: '${lastSpeakerMsg.content}' + '${message.content}' -> '$merged' (speaker=${message.speakerId}, gap=${message.time - lastSpeakerMsg.time}ms)")
                // This skips only the current segment; later segments are still processed.
                return@forEach
            }

            assignedRoles.add(assignedId)
            segmentRawTexts.add(segmentText)

            _uiState.update { state -> state.copy(messages = state.messages + message) }

            maybeTriggerRealtimeReview(role)

            // Update main speaker and label from the resolved role unless the user locked it
            if (role != "speaker" && role != "interim" && role != "suggestion" && !_uiState.value.roleLocked) {
                // Professional and client show the user-facing labels; other roles show the role
                // key itself.
                val label = if (role == "professional") {
                    _uiState.value.proLabel
                } else if (role == "client") {
                    _uiState.value.cliLabel
                } else {
                    role
                }
                _uiState.update { state ->
                    state.copy(
                        mainSpeakerId = role,
                        selectedRoleLabel = label
                    )
                }
            }

            viewModelScope.launch {
                onMessageAdded(message)
            }

            MemberManager.uploadMessageToCloud(message)

            // Infer the user's identity from the transcript while it is still unknown
            if (_uiState.value.detectedIdentity.isEmpty()) {
                detectSelfIdentity(segmentText)
            }

            // ── Address-based role disambiguation ──
            applyAddressBasedRole(segmentText, speakerId)

            // Enqueue for AI analysis
            enqueueAi(segmentText, assignedId, role)
        }

        // ── Live re-decode check ──
        // Zipformer always counts turns; Paraformer only when live correction is enabled.
        if ((isLocalEngine || (isParaformerEngine && AdminConfigManager.liveCorrectionEnabled)) &&
            ++liveCorrectionCounter >= AdminConfigManager.liveCorrectionBatchSize) {
            liveCorrectionCounter = 0
            triggerLiveCorrection()
        }

        // Queue new segments for batch role classification unless the default label is still in use
        if (segmentRawTexts.size > 0 && _uiState.value.proLabel != "服务方") {
            // assignedRoles holds message ids, so pendingMessages receives ids. Index i pairs each
            // text with its message id.
            for (i in 0 until segmentRawTexts.size) {
                historyList.add(segmentRawTexts[i])
                pendingMessages.add(assignedRoles[i])
            }
            Log.d("SessionVM", "Pending classify: ${historyList.size} segments, threshold=${selectEngineParams().roleClassifyBatchThreshold}")
            // If the threshold is reached while a classification is in flight, segments stay
            // queued and no new job is scheduled.
            if (historyList.size >= selectEngineParams().roleClassifyBatchThreshold && !classifyInFlight) {
                classifyJob?.cancel()
                classifyJob = null
                flushPendingClassify()
                return
            }
            if (historyList.size < selectEngineParams().roleClassifyBatchThreshold) {
                classifyJob?.cancel()
                // The pending job is cancelled first, so only the callback from the latest result
                // runs.
                classifyJob = viewModelScope.launch {
                    onClassifyBatchPending()
                }
            }
        }
    }
}
