package com.raltero.app.viewmodel

import android.telephony.TelephonyCallback
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.RalteRoApp
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.data.AppDatabase
import com.raltero.app.data.Message
import com.raltero.app.engine.AiUsageTracker
import com.raltero.app.engine.AudioRecorder
import com.raltero.app.engine.SpeakerEmbeddingEngine
import com.raltero.app.engine.StanceClassifier
import com.raltero.app.engine.SttEngineAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Recording session state machine and orchestration
 */
class SessionViewModel : ViewModel() {

    private val TAG = "SessionViewModel"

    private val database: AppDatabase = RalteRoApp.database
    private val cacheDir: File = RalteRoApp.getAppContext().cacheDir
    private val audioRecorder = AudioRecorder(cacheDir)
    private val speakerRegistry = SpeakerEmbeddingEngine()

    /** Coroutine context element added to background STT work */
    private val exceptionHandler: SessionExceptionHandler

    /** Private mutable UI state */
    private val _uiState = MutableStateFlow(SessionUiState())

    /** AI suggestion queue: one request in flight at a time */
    private var aiQueueBusy = false
    private val aiQueue = ArrayList<PendingAi>()

    /** Short text buffer: merges consecutive short STT segments from same speaker into one window. */
    private var shortTextBuffer = StringBuilder()
    private var currentSpeakerId: Int? = null  // voiceprint speakerId of the buffered text
    private var lastResult: String = ""  // STT speaker label of the buffered text
    private var engineType: SttEngineAdapter.EngineType = SttEngineAdapter.EngineType.CLOUD_TENCENT  // engine that produced the buffered text
    private var shortTextFlushJob: Job? = null

    /** Evidence length bounds for stance-based anchoring */
    private val anchorMinTextLen: Int
    private val anchorMaxTextLen: Int

    /** Accumulated STT text per speakerId before stance analysis */
    private val pendingResults = mutableMapOf<Int, StringBuilder>()

    /** SpeakerIds already anchored to a role; prevents re-anchoring the same speaker. */
    private val anchoredSpeakers = mutableSetOf<Int>()

    /** Segments waiting for classification while another classification is running */
    private val pendingClassifyTexts = ArrayList<String>()
    private val pendingClassifySpeakers = ArrayList<Int>()
    private var isClassifying = false

    private var connectionMonitorJob: Job? = null
    private var telephonyCallback: TelephonyCallback? = null
    private var keepaliveJob: Job? = null
    private val keepaliveIntervalMs: Long
    private var reconnectAttempts = 0

    @Volatile
    private var diskFullWarned = false

    @Volatile
    private var lastAudioFrameAtMs = 0L

    private val activeRequests = ConcurrentHashMap<String, Job>()
    private val messageIdCounter = AtomicInteger()
    private val requestStartTimes = ConcurrentHashMap<String, Long>()

    // === Session persistence ===
    private var currentSessionId: String? = null
    private var segmentCount = 0  // Realtime review trigger counter
    private var isReviewing = false
    private var lastReviewTime = 0L // Realtime review debounce timestamp (in-memory only)

    /**
     * Ensure the STT connection is alive, on the IO dispatcher.
     */
    private fun ensureSttConnectionAndKeepalive() {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            connectStt()
        }
    }

    /**
     * Classify the segments queued while a previous classification was running.
     */
    private fun flushPendingClassify() {
        if (pendingClassifyTexts.isEmpty()) return
        if (isClassifying) {
            Log.d("SessionVM", "flushPendingClassify skipped: already classifying, ${pendingClassifyTexts.size} segments waiting")
            return
        }
        // Texts and speakers are parallel lists, matched by index, so they are copied and cleared
        // together. Segments queued during this classification go into the emptied lists.
        val texts = pendingClassifyTexts.toList()
        val speakers = pendingClassifySpeakers.toList()
        pendingClassifyTexts.clear()
        pendingClassifySpeakers.clear()
        val sceneId = _uiState.value.sceneId
        val proLabel = _uiState.value.proLabel
        val cliLabel = _uiState.value.cliLabel
        val history = _uiState.value.messages.filter { it.role != "interim" && it.role != "suggestion" }
        // This is set before launching so a second flush returns early until classification ends.
        // The scene, labels and history are read at flush time, not when the coroutine runs.
        isClassifying = true
        viewModelScope.launch {
            classifyMessageWindow(texts, speakers, sceneId, proLabel, cliLabel, history)
        }
    }

    /**
     * Flush the short text buffer into the regular STT result path.
     * Called on speaker switch, long text arrival, timeout, or session stop.
     */
    private fun flushShortTextBuffer() {
        // Cancel pending timeout
        shortTextFlushJob?.cancel()
        shortTextFlushJob = null

        if (shortTextBuffer.isEmpty()) return

        // Snapshot the buffer and its speaker, label and engine before resetting them.
        val fullText = shortTextBuffer.toString()
        val vpSpeaker = currentSpeakerId
        val sttSpeakerId = lastResult
        val engType = engineType

        // Reset buffer
        shortTextBuffer = StringBuilder()
        currentSpeakerId = null
        lastResult = ""
        // The engine type is reset to its default so the next buffered segment sets its own.
        engineType = SttEngineAdapter.EngineType.CLOUD_TENCENT

        // Flush accumulated text
        Log.d(TAG, "Flushing short text buffer: ${fullText.length} chars, vpSpeaker=$vpSpeaker, sttSpeaker=$sttSpeakerId, text=${fullText.take(40)}")
        // The buffer is already reset at this point, so a nested flush reached from
        // processSttResult returns early instead of emitting the same text twice.
        processSttResult(fullText, sttSpeakerId, engType)
    }

    fun initSession(sessionId: String?, token: String?) {
        currentSessionId = token

        // Initialize speaker registry for VP detection (once, not per-reload)
        if (!speakerRegistry.isInitialized) {
            viewModelScope.launch(Dispatchers.IO) {
                speakerRegistry.init()
            }
        }

        // Only a fresh session clears non-persisted pending messages. A reloaded session keeps
        // them.
        if (sessionId != null) {
            loadSession(sessionId)
        } else {
            createNewSession()
            viewModelScope.launch(Dispatchers.IO) {
                database.pendingMessageDao().deleteNonPersisted()
            }
        }
    }

    private fun loadSession(sessionId: String) {
        viewModelScope.launch {
            restoreSession(sessionId)
        }
    }

    private fun createNewSession() {
        viewModelScope.launch {
            startNewSession()
        }
    }

    /**
     * Accumulate a speaker's text and anchor the speaker to a role once the stance
     * evidence is confident enough. In a two-person scene the other speaker gets the
     * opposite role.
     */
    private fun maybeAnchorByStanceEvidence(speakerId: Int, text: String) {
        if (speakerId in anchoredSpeakers) return
        // A role assigned elsewhere counts as anchored, and this speaker's text is no longer
        // buffered.
        if (speakerRegistry.getSpeakerRole(speakerId) != null) {
            anchoredSpeakers.add(speakerId)
            return
        }
        // Evidence accumulates across calls and is never trimmed here, so each check reclassifies
        // everything buffered for this speaker so far.
        val buffer = pendingResults.getOrPut(speakerId) { StringBuilder() }
        buffer.append(text)
        val textLen = buffer.length
        if (textLen < anchorMinTextLen) return
        if (textLen > anchorMaxTextLen) {
            Log.d(TAG, "maybeAnchorByStanceEvidence: speaker $speakerId reached maxLen=$anchorMaxTextLen, forcing classification")
        }
        val evidence = buffer.toString()
        // The last real message's role is passed as context, with interim and suggestion entries
        // skipped.
        val lastMessage = _uiState.value.messages.lastOrNull { it.role != "interim" && it.role != "suggestion" }
        val stance = StanceClassifier.classify(evidence, lastMessage?.role)
        val confidence = stance.confidence
        // Below 0.4 confidence the anchor is deferred only while textLen is under
        // anchorMaxTextLen. Once the length reaches it, the classifier's role is used whatever its
        // confidence.
        if (confidence < 0.4f && textLen < anchorMaxTextLen) {
            val speakerIds = speakerRegistry.getSpeakerIds()
            // Relative inference applies only when exactly two speakers exist, the other has no
            // role yet, and the other has at least anchorMinTextLen chars of evidence.
            if (speakerIds.size == 2) {
                val otherId = speakerIds.firstOrNull { it != speakerId }
                if (otherId != null && speakerRegistry.getSpeakerRole(otherId) == null) {
                    val otherBuffer = pendingResults[otherId]
                    if (otherBuffer != null && otherBuffer.length >= anchorMinTextLen) {
                        // Low confidence: compare both speakers' professional tendency instead
                        val myTendency = StanceClassifier.professionalTendency(evidence)
                        val otherTendency = StanceClassifier.professionalTendency(otherBuffer.toString())
                        // When tendencies are equal no role is set and the anchor is deferred. The
                        // higher tendency becomes professional and the other becomes client.
                        if (myTendency != otherTendency) {
                            val myRole = if (myTendency > otherTendency) "professional" else "client"
                            val otherRole = if (myRole == "professional") "client" else "professional"
                            speakerRegistry.setSpeakerRole(speakerId, myRole)
                            speakerRegistry.setSpeakerRole(otherId, otherRole)
                            anchoredSpeakers.add(speakerId)
                            anchoredSpeakers.add(otherId)
                            Log.i(TAG, "#446 2-person relative inference: speaker $speakerId -> $myRole (tendency=$myTendency), speaker $otherId -> $otherRole (tendency=$otherTendency), textLen=$textLen/${otherBuffer.length}")
                            val proLabel = _uiState.value.proLabel
                            val cliLabel = _uiState.value.cliLabel
                            val roles = _uiState.value.confirmedRoles.toMutableMap()
                            var changed = false
                            for (role in listOf(myRole, otherRole)) {
                                // Only missing roles are added. Labels already confirmed are left
                                // as they are.
                                if (!roles.containsKey(role)) {
                                    roles[role] = when (role) {
                                        "professional" -> proLabel
                                        "client" -> cliLabel
                                        else -> role
                                    }
                                    changed = true
                                }
                            }
                            if (changed) {
                                _uiState.update { it.copy(confirmedRoles = roles) }
                                saveRoleStateToSession()
                                Log.i(TAG, "#446 syncAnchoredRolesToConfirmed: $myRole + $otherRole synced")
                            }
                            // Return here because both speakers are anchored and their roles are
                            // already synced to confirmedRoles.
                            return
                        }
                        Log.d(TAG, "#446 2-person relative inference: tendencies equal (my=$myTendency, other=$otherTendency), deferring")
                    }
                }
            }
            Log.d(TAG, "maybeAnchorByStanceEvidence: speaker $speakerId confidence=${"%.2f".format(confidence)} < 0.4, deferring anchor (text len=$textLen)")
            return
        }
        val role = stance.role
        speakerRegistry.setSpeakerRole(speakerId, role)
        anchoredSpeakers.add(speakerId)
        Log.i(TAG, "maybeAnchorByStanceEvidence: speaker $speakerId anchored as $role (text='${evidence.take(40)}...', len=$textLen)")
        val speakerIds = speakerRegistry.getSpeakerIds()
        if (speakerIds.size == 2) {
            val otherId = speakerIds.firstOrNull { it != speakerId }
            if (otherId != null && speakerRegistry.getSpeakerRole(otherId) == null) {
                val otherBuffer = pendingResults[otherId]
                // The opposite role goes to the other speaker only when that speaker has enough
                // evidence of its own. Otherwise it stays unanchored and is judged on its own text
                // later.
                if (otherBuffer != null && otherBuffer.length >= anchorMinTextLen) {
                    val otherRole = if (role == "professional") "client" else "professional"
                    speakerRegistry.setSpeakerRole(otherId, otherRole)
                    anchoredSpeakers.add(otherId)
                    Log.i(TAG, "maybeAnchorByStanceEvidence: 2-person auto-anchor: speaker $otherId -> $otherRole (opposite of $speakerId, other evidence len=${otherBuffer.length})")
                } else {
                    Log.d(TAG, "maybeAnchorByStanceEvidence: 2-person scene but otherId=$otherId evidence insufficient, deferring auto-anchor")
                }
            }
        }
        val proLabel = _uiState.value.proLabel
        val cliLabel = _uiState.value.cliLabel
        if (!_uiState.value.confirmedRoles.containsKey(role)) {
            val label = when (role) {
                "professional" -> proLabel
                "client" -> cliLabel
                else -> role
            }
            _uiState.update { it.copy(confirmedRoles = it.confirmedRoles + (role to label)) }
            saveRoleStateToSession()
        }
        // In a two-person scene the opposite role is added to confirmedRoles even when the other
        // speaker was not anchored above.
        if (speakerIds.size == 2) {
            val otherRole = if (role == "professional") "client" else "professional"
            if (!_uiState.value.confirmedRoles.containsKey(otherRole)) {
                val label = when (otherRole) {
                    "professional" -> proLabel
                    "client" -> cliLabel
                    else -> otherRole
                }
                _uiState.update { it.copy(confirmedRoles = it.confirmedRoles + (otherRole to label)) }
                saveRoleStateToSession()
            }
        }
    }

    /**
     * Count conversation turns and start a realtime review every configured number of turns,
     * unless one is running, the last one was too recent, or AI minutes are used up.
     */
    private fun maybeTriggerRealtimeReview(role: String) {
        when (role) {
            "speaker", "interim", "suggestion" -> return
        }
        // segmentCount is incremented inside this log string, so removing or moving the log stops
        // turn counting. Only turns whose role is not speaker, interim or suggestion are counted.
        Log.d(TAG, "maybeTriggerRealtimeReview: turnCount=${++segmentCount}, role=$role")
        // With reviewTurnInterval 5, reviews are attempted on turns 5, 10, 15 and so on. A turn
        // skipped below is not retried until the next multiple. The interval must be non-zero or
        // the remainder throws.
        if (segmentCount % AdminConfigManager.reviewTurnInterval != 0) return
        if (isReviewing) {
            Log.d(TAG, "Realtime review skipped: another review in progress")
            return
        }
        val now = System.currentTimeMillis()
        if (now - lastReviewTime < AdminConfigManager.reviewMinIntervalMs) {
            Log.d(TAG, "Realtime review skipped: too soon since last review (${now - lastReviewTime}ms < ${AdminConfigManager.reviewMinIntervalMs}ms)")
            return
        }
        val history = _uiState.value.messages.filter { it.role != "interim" && it.role != "suggestion" }
        // At least two real messages are required, with interim and suggestion entries excluded.
        if (history.size < 2) return
        if (!AiUsageTracker.hasRemainingMinutes()) {
            Log.w(TAG, "Realtime review skipped: AI minutes exhausted")
            return
        }
        // This is set before launching, so a later trigger is rejected while this review runs.
        // lastReviewTime is not updated here.
        isReviewing = true
        val state = _uiState.value
        viewModelScope.launch(Dispatchers.IO) {
            runRealtimeReview(history, state)
        }
    }

    /**
     * Start the next queued AI request if none is in flight and AI minutes remain.
     */
    private fun processAiQueue(force: Boolean) {
        // Only one request is in flight at a time, and requests are served oldest first.
        if (aiQueueBusy || aiQueue.isEmpty()) return
        if (!AiUsageTracker.hasRemainingMinutes()) {
            // Once minutes run out, every queued request is dropped, not just the next one.
            aiQueue.clear()
            _uiState.update { it.copy(aiMinutesExhausted = true) }
            Log.w("SessionVM", "AI minutes exhausted, clearing AI queue")
            return
        }
        val request = aiQueue.removeAt(0)
        if (!AiUsageTracker.hasRemainingMinutes()) {
            Log.w("SessionVM", "AI minutes exhausted during processing")
            aiQueueBusy = false
            _uiState.update { it.copy(isAiProcessing = false, aiMinutesExhausted = true) }
            return
        }
        // This is set before launching so calls made while the suggestion runs return early.
        aiQueueBusy = true
        _uiState.update { it.copy(isAiProcessing = true) }
        viewModelScope.launch {
            generateAiSuggestion(request, force)
        }
    }
}
