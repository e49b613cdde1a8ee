package com.raltero.app.viewmodel

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.recording.PhoneCallListener as CallStateListener
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.billing.SubscriptionManager
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.AudioRecorder
import com.raltero.app.engine.LocalSttEngine
import com.raltero.app.engine.MemberManager
import com.raltero.app.engine.ReportType
import com.raltero.app.engine.SpeakerProfileManager
import com.raltero.app.engine.SpeechStreamSession
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.service.RecordingService
import java.io.File
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class SessionViewModel(
    application: Application
) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "SessionViewModel"
    }

    private val audioRecorder = AudioRecorder()
    private val recordingActive = AtomicBoolean(false)
    private var dispatchJob: Job? = null

    private val cancelFlag = AtomicBoolean(false)

    private var recordedFrames: Int = 0

    private val eventLogger = LocalSttEngine(application)

    private var activeAsrEngine: SpeechStreamSession = eventLogger

    @Volatile private var asrMode: String = ""

    private var audioChunksDir: File? = null

    /**
     * Attached to launched jobs so that an uncaught exception is logged instead of reaching the
     * thread's default handler. The stack trace is cut to its first 500 characters.
     */
    private val eventChannel =
        CoroutineExceptionHandler { _, throwable ->
            android.util.Log.e(TAG,
                "Coroutine exception: ${throwable.message} | ${throwable::class.simpleName}")
            android.util.Log.e(TAG, "Stack trace: ${throwable.stackTraceToString().take(500)}")
        }

    private val _uiState = MutableStateFlow(SessionUiState())

    private var shortTextBuffer = StringBuilder()
    /**
     * 10 * 60 * 1000 = 600,000 ms, which is ten minutes.
     */
    private val SHORT_TEXT_SAVE_INTERVAL_MS = 10 * 60 * 1000L
    private val maxChars = 6
    private var lastResult: String = ""
    private val pendingResults = LinkedHashMap<String, String>()

    private val anchoredSpeakers = LinkedHashSet<String>()
    private val activeIds = LinkedHashSet<String>()
    private var aiTickCount = 0
    private var currentSpeakerId: Int? = null

    private var cloudSessionId: String = ""
    private var timerJob: Job? = null

    @Volatile private var activeSpeakerAccMs = 0L

    private var sceneDetectJob: Job? = null

    private var recognitionJob: Job? = null

    private val activeAnalysisRequests = ConcurrentHashMap<String, Job>()

    private val activeRequests = ConcurrentHashMap<String, ActiveAsrRequest>()

    private val sequenceNumber = AtomicInteger(0)

    private val maxRetryCount = 2
    private val requestTimeoutMs = 15000L

    @Volatile private var lastAudioTs = System.currentTimeMillis()

    @Volatile private var stopRequested = false

    private var helpInProgress = false

    private val sessionEntries = LinkedHashMap<Int, String>()
    private val labelMap = LinkedHashMap<String, Int>()

    private var commitCounter = 0
    private val confirmedNames = LinkedHashSet<String>()
    private var activeSegments = 0
    private var segmentCount = 0
    private var paused = false
    private var helpJob: Job? = null
    private var elapsedMs = 0L

    private var correctionJob: Job? = null

    private var connectionMonitorJob: Job? = null
    private var connectionMonitorAttempts = 0

    private var telephonyManager: TelephonyManager? = null
    private var telephonyCallback: TelephonyCallback? = null
    private var legacyPhoneListener: CallStateListener? = null

    fun startRecording(reportType: ReportType) {
        cancelFlag.set(false)
        if (reportType != _uiState.value.reportType) {
            _uiState.update { it.copy(reportType = reportType) }
        }
        // Chunks go under cacheDir/audio_chunks/<sessionId>, one directory per session.
        val audioDir = File(getApplication<Application>().cacheDir, "audio_chunks/${_uiState.value.sessionId}")
        val sessionId = _uiState.value.sessionId
        // A failed foreground service start is only logged, and recording still proceeds.
        try {
            val ctx = getApplication<Application>()
            val intent = Intent(ctx, RecordingService::class.java).apply {
                action = "action_start"
                putExtra("extra_session_id", sessionId)
            }
            ContextCompat.startForegroundService(ctx, intent)
            Log.i(TAG, "RecordingService started for session=$sessionId")
        } catch (e: Exception) {
            Log.e(TAG, "startRecordingForegroundService failed: ${e.message}")
        }
        viewModelScope.launch(Dispatchers.IO) {
            prepareRecordingSession()
        }
        // The per-session speaker maps and the commit counter are reset before profiles are loaded
        // for the current user.
        confirmedNames.clear()
        sessionEntries.clear()
        labelMap.clear()
        commitCounter = 0

        val userId = BackendFactory.current?.config?.userId ?: CloudService.userId
        SpeakerProfileManager.setUser(getApplication<Application>(), userId)
        SpeakerProfileManager.load(getApplication<Application>())
        viewModelScope.launch(Dispatchers.IO) {
            syncSpeakerProfiles()
        }
        val knownSpeakers = SpeakerProfileManager.allSpeakers()
        if (knownSpeakers.isNotEmpty()) {
            val count = knownSpeakers.size
            val hasUser = SpeakerProfileManager.speakers.firstOrNull { it.role == "user" } != null
            val partners = SpeakerProfileManager.speakers.filter { it.role == "partner" }.size
            val clients = SpeakerProfileManager.speakers.filter { it.role == "client" }
            Log.i(TAG, "Loaded $count known speakers (user=$hasUser, partners=$partners, clients=${clients.size})")
        }
        _uiState.update { it.copy(voiceprintArchiveEmpty = knownSpeakers.isEmpty()) }
        if (knownSpeakers.isEmpty()) {
            Log.i(TAG, "Voiceprint archive EMPTY: speaker identity/scene will be inferred from speech content")
        }

        stopRequested = false
        // configureAsrEngine sets asrMode and activeAsrEngine. The old dispatcher is cancelled
        // first, and the engine chosen here is logged.
        dispatchJob?.cancel()
        configureAsrEngine()
        Log.i(TAG, "startRecording: asrMode=$asrMode, activeEngine=${activeAsrEngine.javaClass.simpleName}")
        appendDiagLog("startRecording: asrMode=$asrMode, activeEngine=${activeAsrEngine.javaClass.simpleName}")

        // Cloud ASR quota used up: switch to the on-device engine unless the account is exempt
        val subscription = SubscriptionManager.currentSubscription()
        // Quota gate: it applies only when the mode is not already local, the subscription is
        // active and asr_minutes has nothing left. VIP accounts keep the cloud engine. It must run
        // before activeAsrEngine.start() so that the fallback engine is the one started.
        if (asrMode != "local_zipformer" && subscription != null && subscription.active &&
            SubscriptionManager.remainingQuota("asr_minutes") <= 0
        ) {
            if (!MemberManager.isVip()) {
                activeAsrEngine = eventLogger
                asrMode = "local_zipformer"
                SubscriptionManager.markQuotaExhausted("asr_minutes", "asr")
                Log.i(TAG, "ASR QuotaGate: asr_minutes exhausted, forced fallback to local_zipformer")
            }
        }
        activeAsrEngine.start()
        audioRecorder.start(audioDir)
        _uiState.update { it.copy(recording = true) }
        audioChunksDir = audioDir

        val context = getApplication<Application>()
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        if (manager != null) {
            // Without READ_PHONE_STATE, call monitoring is skipped. The fields stay null, so
            // unregisterCallStateListener returns at once.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                Log.w(TAG, "registerCallStateListener: READ_PHONE_STATE not granted, skip call monitoring")
            } else {
                telephonyManager = manager
                try {
                    // API 31 and later use TelephonyCallback delivered on the main executor. Older
                    // releases use the deprecated PhoneStateListener.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        telephonyCallback = CallStateCallback(this)
                        val executor = ContextCompat.getMainExecutor(context)
                        manager.registerTelephonyCallback(executor, telephonyCallback!!)
                    } else {
                        legacyPhoneListener = CallStateListener(this, 2)
                        @Suppress("DEPRECATION")
                        manager.listen(legacyPhoneListener, PhoneStateListener.LISTEN_CALL_STATE)
                    }
                    Log.i(TAG, "registerCallStateListener: registered")
                } catch (e: SecurityException) {
                    // All three references are cleared so that a later unregister does not touch a
                    // listener that was never registered.
                    Log.w(TAG, "registerCallStateListener: SecurityException, skip call monitoring", e)
                    telephonyCallback = null
                    legacyPhoneListener = null
                    telephonyManager = null
                }
            }
        }

        activeAnalysisRequests.clear()
        activeRequests.clear()
        sequenceNumber.set(0)
        segmentCount = 0
        cloudSessionId = ""
        activeSegments = 0
        helpInProgress = false
        paused = false
        elapsedMs = 0L
        timerJob?.cancel()
        timerJob = null
        shortTextBuffer = StringBuilder()
        currentSpeakerId = null
        lastResult = ""
        pendingResults.clear()
        anchoredSpeakers.clear()
        activeIds.clear()
        lastAudioTs = 0L
        activeSpeakerAccMs = 0L

        helpJob?.cancel()
        // Each timer coroutine from an earlier session is cancelled before its replacement is
        // launched, so only one of each runs.
        helpJob = viewModelScope.launch(eventChannel) {
            runAiMinuteCounter()
        }
        recognitionJob?.cancel()
        recognitionJob = null
        sceneDetectJob?.cancel()
        sceneDetectJob = null
        val aiSuggestionIntervalMs = AdminConfigManager.aiSuggestionIntervalMs
        Log.i("SessionVM",
            "启动AI定时 建议间隔=${aiSuggestionIntervalMs}ms, 场景识别递增=${AdminConfigManager.sceneDetectIntervalsMs}")
        recognitionJob = viewModelScope.launch(eventChannel) {
            runAiTimers(aiSuggestionIntervalMs)
        }
        aiTickCount = 0
        startAudioDispatch()
        startSilenceMonitor()
        startXingchenConnectionMonitor()
    }

    fun startXingchenConnectionMonitor() {
        // Restarting cancels any running monitor and resets the attempt counter to zero.
        connectionMonitorJob?.cancel()
        connectionMonitorAttempts = 0
        connectionMonitorJob = viewModelScope.launch(Dispatchers.IO + eventChannel) {
            monitorXingchenConnection()
        }
    }

    fun stopRecording() {

        // Reentrant guard: a second call made while a stop is underway returns here. The flag is
        // released on both exit paths below so that the next session can stop again.
        if (!cancelFlag.compareAndSet(false, true)) {
            appendDiagLog("stopRecording() skipped: already in progress (reentrant guard)")
            return
        }
        if (!_uiState.value.recording) {
            appendDiagLog("stopRecording() skipped: not recording (already stopped)")
            // When nothing is recording there is nothing to tear down, so the guard taken above is
            // released before returning.
            cancelFlag.set(false)
            return
        }
        appendDiagLog("stopRecording() called, isRecording=${_uiState.value.recording}")
        com.raltero.app.CrashGuard.leaveBreadcrumb("stopRecording:enter")

        unregisterCallStateListener()

        recordingActive.set(false)
        stopRequested = false
        connectionMonitorJob?.cancel()
        dispatchJob?.cancel()
        // The engine is finished before the recorder stops. Any Throwable is caught so that the
        // recorder, the service and the jobs below are still torn down.
        try {
            activeAsrEngine.finish()
        } catch (e: Throwable) {
            android.util.Log.e(TAG, "activeSttEngine.finish() error (caught Throwable): ${e.message}", e)
            appendDiagLog("activeSttEngine.finish() Throwable: ${e.message}")
        }
        com.raltero.app.CrashGuard.leaveBreadcrumb("stopRecording:before_audioStop")

        // Dropped frames are read before audioRecorder.stop() and added to recordedFrames under
        // this view model's lock.
        val droppedFrames = (audioRecorder.droppedFrames.value as Number).toInt()
        synchronized(this) {
            if (droppedFrames > 0) recordedFrames += droppedFrames
        }
        try {
            audioRecorder.stop()
        } catch (e: Throwable) {
            android.util.Log.e(TAG, "audioRecorder.stop() error (caught Throwable): ${e.message}", e)
            appendDiagLog("audioRecorder.stop() Throwable: ${e.message}")
        }
        com.raltero.app.CrashGuard.leaveBreadcrumb("stopRecording:after_audioStop")

        com.raltero.app.CrashGuard.leaveBreadcrumb("stopRecording:tailStarted")
        // The tail runs in its own coroutine, so stopRecording returns without waiting for archive
        // or correction work. endSession has its own catch and clearSaSession sits in finally, so
        // the session is cleared even if an earlier step throws.
        viewModelScope.launch {
            try {
                saveAudioArchive()
                saveRoleStateToSession()
                fetchAndMergeCorrections()
                try {
                    endSession()
                } catch (e: Exception) {
                    Log.e(TAG, "endSession failed: ${e.message}")
                }
            } finally {

                clearSaSession()
            }
        }

        stopRecordingForegroundService()
        _uiState.update { it.copy(recording = false) }
        helpJob?.cancel()
        helpJob = null
        recognitionJob?.cancel()
        recognitionJob = null
        sceneDetectJob?.cancel()
        sceneDetectJob = null

        // Released last, after the UI state and the jobs are reset. Until then, a concurrent call
        // is turned away by the guard at the top.
        cancelFlag.set(false)
    }

    fun stopRecordingForegroundService() {
        try {
            val ctx = getApplication<Application>()
            val intent = Intent(ctx, RecordingService::class.java).apply {
                action = "action_stop"
            }
            ctx.startService(intent)
            Log.i(TAG, "RecordingService stop requested")
        } catch (e: Exception) {
            Log.e(TAG, "stopRecordingForegroundService failed: ${e.message}")
        }
    }

    fun stopRecordingOnly() {

        stopRecording()

        val sid = _uiState.value.sessionId
        if (sid.isNotBlank()) {
            viewModelScope.launch {
                try {
                    val flushFile = File(getApplication<Application>().cacheDir, "final_patch_$sid.jsonl")
                    if (flushFile.exists() && flushFile.length() > 0) {
                        val lines = flushFile.readLines().filter { it.isNotBlank() }
                        val correctionsArray = org.json.JSONArray()
                        for (line in lines) {
                            try {
                                val patch = org.json.JSONObject(line)
                                val obs = patch.optJSONObject("observation") ?: continue
                                val seat = obs.optInt("seat", 0)
                                // Only seats of 1000 or more with a non-blank role_text become
                                // corrections. Lines that fail to parse are skipped one at a time
                                // without ending the loop.
                                if (seat < 1000) continue
                                val roleText = obs.optString("role_text", "")
                                if (roleText.isBlank()) continue
                                val entryId = patch.optString("entry_id", "")
                                correctionsArray.put(org.json.JSONObject().apply {
                                    put("entry_id", entryId)
                                    put("speaker_id", seat.toString())
                                    put("role_text", roleText)
                                    put("confidence", obs.optDouble("confidence", 0.0))
                                })
                            } catch (_: Exception) { }
                        }
                        if (correctionsArray.length() > 0) {
                            val result = CloudService.postCorrections(sid, correctionsArray)
                            result.onSuccess { resp ->
                                _uiState.update { it.copy(correctionsMerged = true) }
                                Log.i(TAG, "MANUAL STOP correction flush: merged=${resp.merged}")
                            }.onFailure { e ->
                                Log.w(TAG, "MANUAL STOP correction flush failed: ${e.message}")
                            }
                        } else {
                            Log.i(TAG, "MANUAL STOP correction flush: no correction patches found")
                        }
                        // The patch file is deleted once it has been read, whether or not the post
                        // succeeded or any patches were found.
                        flushFile.delete()
                    }
                } catch (_: Exception) { }
            }
        }
    }

    fun triggerLiveCorrection() {
        correctionJob?.cancel()
        correctionJob = viewModelScope.launch {
            try {
                // Polls every 600 ms until the server returns at least one correction or the
                // session id becomes blank. Request failures just wait for the next round, and
                // calling this again cancels the previous poll.
                while (true) {
                    kotlinx.coroutines.delay(600L)
                    val sessionId = _uiState.value.sessionId
                    if (sessionId.isBlank()) return@launch
                    val result = CloudService.getCorrections(sessionId)
                    result.onSuccess { corrections ->
                        if (corrections.isNotEmpty()) {
                            corrections.forEach { correction ->
                                Log.d(TAG, "Live correction: ${correction.entryId} → ${correction.selectedReading} (${correction.selectedWord})")
                            }
                            _uiState.update { it.copy(correctionsMerged = true) }
                            return@launch
                        }
                    }.onFailure { }
                }
            } catch (_: Exception) { }
        }
    }

    fun unregisterCallStateListener() {
        val tm = telephonyManager ?: return
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                telephonyCallback?.let { tm.unregisterTelephonyCallback(it) }
            } else {
                @Suppress("DEPRECATION")
                legacyPhoneListener?.let { tm.listen(it, PhoneStateListener.LISTEN_NONE) }
            }
        } catch (e: SecurityException) {
            android.util.Log.w(TAG, "unregisterCallStateListener: SecurityException, ignore", e)
        } catch (_: Throwable) {}
        // References are cleared even if unregistering threw, so a repeated call returns at the
        // early exit.
        telephonyCallback = null
        legacyPhoneListener = null
        telephonyManager = null
        android.util.Log.i(TAG, "unregisterCallStateListener: unregistered")
    }

    /**
     * The notification is changed by sending an intent to RecordingService. Failures are logged
     * and otherwise ignored.
     */
    private fun updateRecordingNotification(text: String, subtext: String? = null) {
        try {
            val ctx = getApplication<Application>()
            val intent = Intent(ctx, RecordingService::class.java).apply {
                action = "action_update_notification"
                putExtra("extra_notification_text", text)
                if (subtext != null) putExtra("extra_notification_subtext", subtext)
            }
            ctx.startService(intent)
        } catch (e: Throwable) {
            android.util.Log.e(TAG, "updateRecordingNotification failed: ${e.message}")
        }
    }

    fun annotateRealtimeSpeaker(speakerIdStr: String, name: String) {
        if (name.isBlank()) return
        // A non-numeric id still updates the local roles, but it is sent to the cloud as -1 with
        // no voice-print id, so confirmSpeaker is skipped.
        val speakerId = speakerIdStr.toIntOrNull()
        var voicePrintId = speakerId?.let { sessionEntries[it] }
        _uiState.update { state ->
            val updatedRoles = state.confirmedRoles.toMutableMap().apply {
                put(speakerIdStr, name)

                // The role is stored under both the raw id and a "vp_" key, so either lookup finds
                // it.
                put("vp_$speakerIdStr", name)
            }
            state.copy(confirmedRoles = updatedRoles, correctionsMerged = true)
        }
        saveRoleStateToSession()
        viewModelScope.launch(Dispatchers.IO) {
            // Cloud annotation is skipped while cloudSessionId is blank, and startRecording resets
            // it to blank. Errors are swallowed, so the local role stays even when the upload
            // fails.
            val sid = cloudSessionId.ifBlank { return@launch }
            val api = CloudService.api ?: return@launch
            try {
                api.annotateSpeaker(sid, AnnotateSpeakerRequest(
                    speaker_id = speakerId ?: -1,
                    role = name,
                    voice_print_id = voicePrintId
                ))
                if (voicePrintId != null) {
                    api.confirmSpeaker(sid, ConfirmSpeakerRequest(voice_print_id = voicePrintId, role = name))
                }
            } catch (_: Exception) { }
        }
    }

}
