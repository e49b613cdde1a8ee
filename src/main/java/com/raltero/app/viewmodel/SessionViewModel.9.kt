package com.raltero.app.viewmodel

import android.app.Application
import android.content.Context
import android.telephony.TelephonyCallback
import android.util.Log
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.raltero.app.BuildConfig
import com.raltero.app.data.AppDatabase
import com.raltero.app.data.AsrEngineConfig
import com.raltero.app.data.Message
import com.raltero.app.engine.AiEngine
import com.raltero.app.engine.LocalSttEngine
import com.raltero.app.engine.SpeakerEmbeddingEngine
import com.raltero.app.engine.SpeechStreamSession
import com.raltero.app.engine.SttEngineAdapter
import com.raltero.app.engine.VoiceActivityDetector
import com.raltero.app.engine.XingchenSttEngine
import com.raltero.app.engine.backend.CtyunBackendAdapter
import app.recording.PhoneCallListener
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SessionViewModel(application: Application) : AndroidViewModel(application) {

    private val backendAdapter = CtyunBackendAdapter()
    /**
     * SupervisorJob keeps one failing child from cancelling the other jobs in this scope.
     */
    private val backgroundScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val database = AppDatabase.getInstance(application)
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.CHINA)

    private val cacheDir: File = application.cacheDir

    private val audioProcessor = AiEngine(AiConfig.getInstance(application))
    private var aiQueueBusy = false
    private var classifyInFlight = false
    private var helpInProgress = false

    private val confirmThreshold: Float = AiConfig.getInstance(application).getConfirmThreshold()

    private val speakerRegistry = SpeakerEmbeddingEngine()

    private val eventLogger = LocalSttEngine(application)

    private var currentSpeakerId: Int? = null

    private var utteranceIndex = 0
    private var asrSession: VoiceActivityDetector? = null
    private var activeAsrEngine: SpeechStreamSession? = null
    private var xingchenEngine: XingchenSttEngine? = null
    /**
     * Volatile makes a write from one thread visible to reads on another.
     */
    @Volatile private var asrMode: String? = null
    @Volatile private var engineConfig: AsrEngineConfig? = null

    private val eventChannel = CoroutineErrorHandler(viewModelScope)

    private val _uiState = MutableStateFlow(SessionUiState())
    val uiState: StateFlow<SessionUiState> = _uiState

    private var shortTextBuffer: StringBuilder? = null


    private var lastResult: String? = null

    private var captureJob: Job? = null
    private var timerJob: Job? = null
    private var helpJob: Job? = null
    private var pendingCount = 0
    private var segmentCount = 0
    private var retryCount = 0
    private var isStopping = false
    private var lastActivityMs = 0L

    // ━━━ Call state tracking ━━━
    private val callInProgress = AtomicBoolean(false)
    private var listener: PhoneCallListener? = null
    private var telephonyCallback: TelephonyCallback? = null

    // ━━━ Engine type tracking ━━━
    private var engineType: SttEngineAdapter.EngineType? = null

    // ━━━ Role tracking ━━━
    private val anchoredSpeakers = LinkedHashSet<String>()
    private val sessionEntries = LinkedHashMap<String, String>()

    /**
     * Keeps a single interim bubble. If one exists, every interim message gets the new text;
     * otherwise one is appended, with an id taken from the current time.
     */
    private fun updateInterimText(text: String) {
        val messages = _uiState.value.messages
        val interimMsgs = messages.filter { it.role == "interim" }
        if (interimMsgs.isNotEmpty()) {
            val newMessages = messages.map { msg ->
                if (msg.role == "interim") msg.copy(content = text) else msg
            }
            _uiState.update { it.copy(messages = newMessages) }
        } else {
            val interimId = "interim_${System.currentTimeMillis()}"
            val interimMsg = Message(
                id = interimId,
                sessionId = _uiState.value.sessionId,
                role = "interim",
                content = text,
                timestamp = System.currentTimeMillis(),
                time = SimpleDateFormat("HH:mm", Locale.CHINA).format(Date())
            )
            _uiState.update { it.copy(messages = messages + interimMsg) }
        }
    }

    /** Remembers the last scene in the background; blank scenes and "other" are skipped. */
    private fun persistLastScene(scene: String, engineFingerprint: String) {
        // Blank scenes and "other" are never stored, so the last meaningful scene survives.
        if (scene.isBlank() || scene == "other") return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val prefs = getApplication<Application>().getSharedPreferences(
                    VoiceprintPrefKeys.PREFS_NAME, Context.MODE_PRIVATE
                )
                // The edit extension applies the scene and fingerprint together in one commit of
                // the editor.
                prefs.edit {
                    putString(VoiceprintPrefKeys.KEY_LAST_SCENE, scene)
                    putString(VoiceprintPrefKeys.KEY_LAST_FINGERPRINT, engineFingerprint)
                }
            } catch (e: Exception) {
                Log.w("SessionVM", "persistLastScene failed: ${e.message}")
            }
        }
    }

    /** Persists the real-time voiceprint map of the current session in the background. */
    private fun persistRealtimeVoiceprintMap() {
        val sessionId = _uiState.value.sessionId
        // Nothing is written for a blank session or an empty map. Each session gets its own key,
        // so sessions do not overwrite each other.
        if (sessionId.isBlank()) return
        val entries = sessionEntries
        if (entries.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val prefs = getApplication<Application>().getSharedPreferences("clouddesk_voiceprint", android.content.Context.MODE_PRIVATE)
                val key = "realtime_voiceprint_map_$sessionId"
                prefs.edit { putString(key, Gson().toJson(entries)) }
                if (BuildConfig.DEBUG)
                Log.d("SessionVM", "Persisted realtime voiceprint map for $sessionId: $entries")
            } catch (e: Exception) {
                if (BuildConfig.DEBUG)
                Log.w("SessionVM", "Failed to persist realtime voiceprint map: ${e.message}")
            }
        }
    }

    private fun syncRoleState() {
        saveRoleStateToSession()
    }

    /** 只清 aiQueueBusy */
    private fun clearAiQueueBusy() {
        aiQueueBusy = false
    }

    /** 只清 classifyInFlight */
    private fun clearClassifyInFlight() {
        classifyInFlight = false
    }

    /** 只清 helpInProgress */
    private fun clearHelpInProgress() {
        helpInProgress = false
    }

    private fun updateUtteranceIndex(index: Int) {
        utteranceIndex = index
    }

    /**
     * A missing session is a no-op, and failures are logged rather than thrown, so callers never
     * need a try block.
     */
    private suspend fun touchSessionTimestamp(sessionId: String) {
        try {
            val session = database.sessionDao().getSession(sessionId)
            session?.let {
                val updated = it.copy(updatedAt = System.currentTimeMillis())
                database.sessionDao().updateSession(updated)
            }
        } catch (e: Exception) {
            Log.w("SessionVM", "touchSessionTimestamp failed: ${e.message}")
        }
    }

    // ━━━ Speaker diarization from local voiceprints ━━━

    private fun performSpeakerDiarization(): Boolean {
        // Assigns roles from the local voiceprint registry. Returns false only when the registry
        // holds no speakers, and the caller then falls back to AI reclassification. Any other case
        // returns true.
        Log.i("SessionViewModel", "performSpeakerDiarization: using local voiceprint data (DashScope offline transcription removed)")
        _uiState.update { it.copy(loadingText = "正在识别说话..") }

        val localSpeakerIds = speakerRegistry.getSpeakerIds()
        val localSpeakerCount = localSpeakerIds.size
        val localInfo = speakerRegistry.describeSpeakers()
        Log.i("SessionViewModel", "Local voiceprint speakers: $localSpeakerCount, ids=$localSpeakerIds, info=$localInfo")

        if (localSpeakerCount == 0) {
            Log.i("SessionViewModel", "performSpeakerDiarization: no local voiceprint speakers, falling back to AI reclassification")
            return false
        }

        val proLabel = _uiState.value.proLabel
        val cliLabel = _uiState.value.cliLabel

        // 1. Sync roles from local voiceprints into a copy of the confirmed roles
        val rolesFromLocal = _uiState.value.confirmedRoles.toMutableMap()
        for (speakerId in localSpeakerIds) {
            val role = speakerRegistry.getSpeakerRole(speakerId)
            // Roles already in confirmedRoles take precedence, and a speaker with no role is
            // skipped.
            if (role != null && !rolesFromLocal.containsKey(role)) {
                val label = when (role) {
                    "professional" -> proLabel
                    "client" -> cliLabel
                    else -> {
                        // A role without a numeric role_ suffix is labelled as participant 3.
                        val roleNum = role.removePrefix("role_").toIntOrNull() ?: 3
                        "${intToChinese(roleNum)}参与者"
                    }
                }
                rolesFromLocal[role] = label
                Log.i("SessionViewModel", "Local voiceprint role sync: speaker $speakerId -> $role=$label")
            }
        }

        // Post-loop fallback: if 2+ speakers but incomplete role mapping, ensure professional+client anchored
        if (localSpeakerCount >= 2 && rolesFromLocal.size < 2) {
            if (!rolesFromLocal.containsKey("professional")) rolesFromLocal["professional"] = proLabel
            if (!rolesFromLocal.containsKey("client")) rolesFromLocal["client"] = cliLabel
            Log.i("SessionViewModel", "Local voiceprint: 2+ speakers but roles not anchored, pre-filled professional+client")
        }

        // Mirror anchoring fallback for 1 speaker
        if (localSpeakerCount == 1 && rolesFromLocal.isEmpty()) {
            rolesFromLocal["professional"] = proLabel
            rolesFromLocal["client"] = cliLabel
            Log.i("SessionViewModel", "Local voiceprint: only 1 speaker detected, pre-filled professional+client")
        }

        // 3+ speakers: give role_3 and up a preset Chinese label
        if (localSpeakerCount >= 3) {
            val presetLabels = mapOf(
                "role_3" to "沟通参与者B",
                "role_4" to "沟通参与者C",
                "role_5" to "沟通参与者D"
            )
            // The range is capped at 4, so only role_3 and role_4 get filled. With 5 speakers that
            // means role_3 and role_4; with 3 speakers, only role_3.
            val maxRole = minOf(localSpeakerCount, 4)
            for (i in 3..maxRole) {
                val roleKey = "role_$i"
                if (!rolesFromLocal.containsKey(roleKey)) {
                    val fallback = presetLabels[roleKey] ?: "${intToChinese(i)}参与者"
                    rolesFromLocal[roleKey] = fallback
                    Log.i("SessionViewModel", "Local voiceprint 3+ person auto-fill: $roleKey=$fallback")
                }
            }
        }

        // 1b. Remove role_N keys of the current confirmed roles that exceed localSpeakerCount.
        for (roleKey in _uiState.value.confirmedRoles.keys.toList()) {
            val regex = Regex("role_\\d+")
            if (regex.matches(roleKey)) {
                // The regex guarantees digits, but a number too large for Int parses to 0, so that
                // key is kept.
                val roleNum = roleKey.removePrefix("role_").toIntOrNull() ?: 0
                if (roleNum > localSpeakerCount) {
                    rolesFromLocal.remove(roleKey)
                    Log.i("SessionViewModel", "Local voiceprint removed extra role: $roleKey (localSpeakerIds.size=$localSpeakerCount)")
                }
            }
        }

        // 2. Merge the local roles into the state, dropping role_N keys beyond the speaker count
        var rolesChanged = false
        // The merge only adds keys that are missing from the current state, so labels already
        // confirmed are never overwritten. Only role_N keys whose number exceeds the local speaker
        // count are removed.
        _uiState.update { state ->
            val merged = state.confirmedRoles.toMutableMap()
            val roleKeys = merged.keys.filter { Regex("role_\\d+").matches(it) }
            for (roleKey in roleKeys) {
                val roleNum = roleKey.removePrefix("role_").toIntOrNull() ?: 0
                if (roleNum > localSpeakerIds.size) {
                    merged.remove(roleKey)
                    Log.i("SessionViewModel", "Local voiceprint cleaned extra role from merged: $roleKey")
                    rolesChanged = true
                }
            }
            for ((key, value) in rolesFromLocal) {
                if (!merged.containsKey(key)) {
                    merged[key] = value
                    rolesChanged = true
                }
            }
            if (rolesChanged) state.copy(confirmedRoles = merged) else state
        }

        // Keep selectedRole in line with the last spoken message
        if (rolesChanged) {
            // The dominant role comes from the last real message, ignoring interim, suggestion and
            // speaker entries. With no such message it stays the currently selected role.
            val dominantRole = _uiState.value.messages
                .lastOrNull { it.role != "interim" && it.role != "suggestion" && it.role != "speaker" }
                ?.role ?: _uiState.value.selectedRole
            // The label is looked up in the local map rather than the merged state. If it is not
            // there, the current label is kept.
            val dominantLabel = rolesFromLocal[dominantRole] ?: _uiState.value.selectedRoleLabel

            _uiState.update {
                it.copy(
                    selectedRole = dominantRole,
                    selectedRoleLabel = dominantLabel
                )
            }
            saveRoleStateToSession()
            Log.i("SessionViewModel", "performSpeakerDiarization: synced confirmedRoles=$rolesFromLocal, selectedRole=$dominantRole/$dominantLabel")
        }

        // 3. Main speaker: the speaker with the longest accumulated duration
        val mainSpeakerId = synchronized(speakerRegistry.lock) {
            speakerRegistry.speakerDurationMs.maxByOrNull { it.value }?.key
        } ?: -1

        // At -1 no duration has been recorded, so mainSpeakerId in the state is left as it was.
        if (mainSpeakerId >= 0) {
            val durationsCopy = synchronized(speakerRegistry.lock) { speakerRegistry.speakerDurationMs.toMap() }
            Log.i("SessionViewModel", "performSpeakerDiarization: mainSpeakerId=$mainSpeakerId, durationsMs=$durationsCopy")
            _uiState.update { it.copy(mainSpeakerId = mainSpeakerId) }
        }

        Log.i("SessionViewModel", "performSpeakerDiarization: completed (local voiceprint only)")
        return true
    }

}
