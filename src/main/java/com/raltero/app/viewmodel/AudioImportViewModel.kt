package com.raltero.app.viewmodel

import android.app.Application
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import com.raltero.app.data.AsrEngineConfig
import com.raltero.app.engine.AiEngine
import com.raltero.app.engine.AiProviderManager
import com.raltero.app.engine.XingchenFileTransEngine
import com.raltero.app.engine.AudioDecoder
import com.raltero.app.engine.DecodeResult
import com.raltero.app.engine.AudioSegment
import com.raltero.app.engine.OfflineModelManager
import com.raltero.app.engine.OfflineTranscriptionEngine
import com.raltero.app.engine.SpeakerProfileManager
import com.raltero.app.engine.TranscriptSegment
import com.raltero.app.engine.voiceprint.VoiceprintExtractor
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.RalteRoApp
import com.raltero.app.data.Message
import com.raltero.app.data.Report
import com.raltero.app.data.ReportVersion
import com.raltero.app.data.RespondentInfo
import com.raltero.app.engine.ReportType
import com.raltero.app.util.DateUtils
import com.raltero.app.data.Session
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import com.raltero.app.cloud.CloudService
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudioImportViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
    private const val TAG = "AudioImportVM"

    internal val _uiState = MutableStateFlow(AudioImportUiState())

        /** Path of the import's debug log file (AudioImportUtils.log); empty turns file logging off. */
        @JvmField var debugLogPath: String = ""
        /** The state the import steps write (they reach it as AudioImportViewModel.uiStateFlow). */
        val uiStateFlow: MutableStateFlow<AudioImportUiState> get() = _uiState

        /** The text model that writes the review's 沟通纪要 (generateLearningSummary). */
        internal val aiEngine: AiEngine by lazy { AiEngine(RalteRoApp.instance) }

        /** Engine parameters of an audio import; loadAsrEngineConfig puts the admin's importAudio set here. */
        internal var importParams: AsrEngineConfig.EngineParams = AsrEngineConfig.defaultImportAudio()

        /** The scope a link import (importFromLink) runs in, so it outlives the screen that started it. */
        internal val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

        /** Scene id → (服务方, 服务对象) role labels of the admin's scene templates. */
        val roleLabelMap: Map<String, Pair<String, String>>
            get() = com.raltero.app.admin.AdminConfigManager.sceneTemplates.associate { it["id"].toString() to (it["proLabel"].toString() to it["cliLabel"].toString()) }

        /** (scene id, scene name) of the enabled scene templates, the review step's scene choices. */
        val sceneOptions: List<Pair<String, String>>
            get() = com.raltero.app.admin.AdminConfigManager.sceneTemplates.filter { it["enabled"] != false }.map { it["id"].toString() to it["name"].toString() }
    }

    val uiState: StateFlow<AudioImportUiState> get() = _uiState
    internal val uiStateFlow: MutableStateFlow<AudioImportUiState> get() = _uiState

    /** Engine parameters of an audio import (the companion's, which the admin's ASR config replaces). */
    internal var importParams: AsrEngineConfig.EngineParams
        get() = AudioImportViewModel.importParams
        set(value) { AudioImportViewModel.importParams = value }

    /** The backend the ASR config is read from (loadAsrEngineConfig). */
    internal val backendEngine: CtyunBackendAdapter = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)

    init {
        viewModelScope.launch { loadAsrEngineConfig() }
    }

    /** The link field's text (linkInput, which 导入链接 reads); a shared link is put there before its import. */
    fun setSummaryText(text: String) = _uiState.update { it.copy(linkInput = text) }

    /**
     * A picked file: copied into the app's storage, decoded and transcribed (SelectAudioFileTask), in
     * the cloud when the import priority resolves to xingchen and its file transcription is set up.
     */
    fun selectAudioFile(uri: Uri) {
        val isCloudXingchen = AiProviderManager.resolveFileTransModel()?.model == "xingchen" && XingchenFileTransEngine.isAvailable()
        _uiState.update { it.copy(isCloudTranscription = isCloudXingchen, isLocalFallback = false, engineFallbackNote = "") }
        viewModelScope.launch { SelectAudioFileTask(uri, this@AudioImportViewModel, isCloudXingchen).run() }
    }

    /** The model-check step's choice of recognition model (ModelCheckStepCardContent's rows). */
    fun setSelectedModelType(type: OfflineModelManager.ModelType) = _uiState.update { it.copy(selectedModelType = type) }

    /** With the model on the phone the import goes on to picking audio, else it is downloaded. */
    fun checkModel() {
        if (OfflineModelManager.isModelReady(getApplication())) _uiState.update { it.copy(modelReady = true, step = AudioImportStep.SELECT_AUDIO) }
        else startDownloadModel()
    }

    /** Downloads the chosen model (OfflineModelManager.prepareModel), its progress in the DOWNLOADING step. */
    fun startDownloadModel() {
        _uiState.update { it.copy(step = AudioImportStep.DOWNLOADING, downloadProgress = 0f, error = null) }
        viewModelScope.launch(Dispatchers.IO) {
            val ok = OfflineModelManager.prepareModel(getApplication(), { p -> _uiState.update { it.copy(downloadProgress = p) } }, _uiState.value.selectedModelType)
            _uiState.update { it.copy(modelReady = ok, step = if (ok) AudioImportStep.SELECT_AUDIO else AudioImportStep.MODEL_CHECK,
                error = if (ok) null else "文件下载失败，请检查网络后重试") }
        }
    }

    /** Leaves the enhance-only result: its export, error and mode are cleared, back to choosing audio. */
    fun clearStatus() = _uiState.update { it.copy(enhanceOnlyMode = false, enhanceExportUri = null, enhancedAudioUri = null, error = null) }

    /** The segment player of the review step; released when playback ends, the import resets or the view model is cleared. */
    private var mediaPlayer: MediaPlayer? = null

    fun releasePlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
        _uiState.update { it.copy(isPlaying = false, playingSegmentIndex = -1) }
    }

    override fun onCleared() {
        releasePlayer()
        super.onCleared()
    }

    /** Plays review segment [index] of the imported audio, up to its end; a tap on the playing one stops it. */
    fun playSegment(index: Int) {
        val state = _uiState.value
        val seg = state.segments.getOrNull(index) ?: return
        val wasPlaying = state.isPlaying && state.playingSegmentIndex == index
        releasePlayer()
        if (wasPlaying || state.audioUri.isBlank()) return
        try {
            val player = MediaPlayer()
            mediaPlayer = player
            player.setDataSource(getApplication(), Uri.parse(state.audioUri))
            player.setOnCompletionListener { if (mediaPlayer === it) releasePlayer() }
            player.prepare()
            player.seekTo(seg.startMs.toInt())
            player.start()
            _uiState.update { it.copy(isPlaying = true, playingSegmentIndex = index) }
            viewModelScope.launch {
                kotlinx.coroutines.delay((seg.endMs - seg.startMs).coerceAtLeast(0L))
                if (mediaPlayer === player) releasePlayer()
            }
        } catch (e: Exception) {
            Log.w("AudioImportViewModel", "playSegment failed: ${e.message}")
            releasePlayer()
        }
    }

    /** Names speaker [speakerId]: every review segment of that speaker takes [name] as its label. */
    fun annotateSpeaker(speakerId: Int, name: String) {
        _uiState.update { st ->
            st.copy(segments = st.segments.map { seg ->
                if (seg.speakerId == speakerId) EditableSegment(seg.speakerId, name, seg.role, seg.text, seg.startMs, seg.endMs) else seg
            })
        }
    }

    /** 生成概要: the summary shows as loading, then the reviewed transcript is summarised. */
    fun generateLearningSummary() {
        _uiState.update { it.copy(summaryLoading = true, error = null) }
        generateLearningSummary(_uiState.value)
    }

    /** 沉淀知识库: the reviewed transcript goes to the knowledge base (depositToKnowledgeBaseFlow). */
    fun depositToKnowledgeBase() {
        viewModelScope.launch(Dispatchers.IO) { depositToKnowledgeBaseFlow(_uiState.value.segments) }
    }

    internal suspend fun processAudioUri(uri: Uri) =
        if (_uiState.value.isCloudTranscription && !_uiState.value.isLocalFallback) processUriWithXingchenTimeout(getApplication(), uri)
        else processAudioUriBody(getApplication(), uri)

    /** The cloud transcription gave up with [note]: the note stays shown and the file goes to the local engine. */
    internal suspend fun onCloudAbort(note: String) {
        AppLogger.log("cloud transcription aborted ($note), falling back to local transcription")
        _uiState.update { it.copy(step = AudioImportStep.TRANSCRIBING, isLocalFallback = true, engineFallbackNote = note,
            transcribePhase = "decoding", transcribeMessage = note) }
        processAudioUriBody(getApplication(), Uri.parse(_uiState.value.audioUri))
    }

    /** Copies a picked content Uri into filesDir/audio and returns the copy's file Uri. */
    internal fun copyUriToFile(uri: Uri): String {
        val app = getApplication<Application>()
        val out = File(app.filesDir, "audio/import_${System.currentTimeMillis()}.audio")
        out.parentFile?.mkdirs()
        app.contentResolver.openInputStream(uri)!!.use { input -> out.outputStream().use { input.copyTo(it) } }
        return Uri.fromFile(out).toString()
    }

    /** A link import starts: the screen shows the transcribing step while the link's audio is fetched. */
    internal fun prepareImport() = _uiState.update { it.copy(step = AudioImportStep.TRANSCRIBING, transcribePhase = "decoding",
        transcribeProgress = 0, transcribeTotal = 0, transcribeMessage = "正在解码音频文件...", error = null) }

    /** The link import's local transcription (importFromLinkLocal): the decoded PCM through the engine's batch transcription. */
    internal fun transcribeSegments(engine: OfflineTranscriptionEngine, decoded: DecodeResult): List<TranscriptSegment> =
        engine.transcribe(decoded.pcmBytes, SegmentProgressCallback)

    /** Frees the engine once the link import's transcription is done, whether or not it found speech. */
    internal fun finishTranscriber(engine: OfflineTranscriptionEngine) = engine.release()

    /** The engine's segments become the review list: one editable segment a speaker turn. */
    internal fun processTranscribedSegments(durationMs: Long, sourceLabel: String, rawSegments: List<*>) {
        val segments = rawSegments.filterIsInstance<TranscriptSegment>()
        val editable = segments.map { EditableSegment(it.speakerId, it.speakerLabel.ifBlank { "说话人${it.speakerId + 1}" }, "", it.text, it.startMs, it.endMs) }
        _uiState.update { it.copy(step = AudioImportStep.REVIEW, segments = editable, speakerCount = segments.map { s -> s.speakerId }.distinct().size,
            audioDurationMs = durationMs, audioUri = it.audioUri.ifBlank { sourceLabel }, transcribePhase = "", error = null) }
    }

    /**
     * Stores the reviewed transcript as an audio-import session with its messages and writes its
     * report to the user's requirement and the chosen report type; the report route then shows it.
     */
    fun generateReport(userRequirement: String, onReportGenerated: (String) -> Unit) {
        val state = _uiState.value
        _uiState.update { it.copy(step = AudioImportStep.GENERATING, generating = true, error = null) }
        viewModelScope.launch {
            try {
                val sessionId = "audio_${System.currentTimeMillis()}"
                val now = System.currentTimeMillis()
                val userId = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
                val db = getApplication<RalteRoApp>().database
                withContext(Dispatchers.IO) {
                    db.sessionDao().insertSession(Session(id = sessionId, sceneId = state.selectedSceneId, sceneName = state.sceneName,
                        status = "completed", messageCount = state.segments.size, durationSeconds = (state.audioDurationMs / 1000).toInt(),
                        proLabel = state.proLabel.ifBlank { "服务者" }, cliLabel = state.cliLabel.ifBlank { "服务对象" },
                        selectedRole = state.selectedRole, sessionType = "audio_import", audioUri = state.audioUri,
                        createdAt = now, updatedAt = now, creatorId = userId))
                    db.messageDao().insertMessages(state.segments.mapIndexed { i, seg ->
                        Message(id = "msg_${sessionId}_$i", sessionId = sessionId, role = state.speakerRoles[seg.speakerId] ?: seg.role.ifBlank { "speaker" },
                            content = seg.text, time = now + seg.startMs, speakerId = seg.speakerLabel, startMs = seg.startMs, endMs = seg.endMs)
                    })
                }
                // The report is written here, to the dialog's requirement and report type; the report route then shows it.
                val messages = db.messageDao().getMessagesList(sessionId)
                val (content, respondent) = aiEngine.generateReport(state.selectedSceneId, messages, emptyList(), state.reportType,
                    userRequirement, SpeakerProfileManager.describeSpeakers(getApplication()))
                val report = Report(id = "rpt_$now", sessionId = sessionId, sceneId = state.selectedSceneId, sceneName = state.sceneName,
                    reportType = ReportType.typeForScene(state.selectedSceneId), content = content,
                    respondentInfo = RespondentInfo(name = respondent["name"] ?: "", phone = respondent["phone"] ?: "",
                        address = respondent["address"] ?: "", age = respondent["age"] ?: "", position = respondent["position"] ?: "",
                        gender = respondent["gender"] ?: ""),
                    createdAtStr = DateUtils.formatNow())
                db.reportDao().insertReport(report)
                db.reportVersionDao().insertVersion(ReportVersion(id = "rv_$now", reportId = report.id, version = 1, content = content,
                    respondentInfo = report.respondentInfo, changeNote = "初始版本"))
                _uiState.update { it.copy(step = AudioImportStep.DONE, generating = false, generatedSessionId = sessionId) }
                onReportGenerated(sessionId)
            } catch (e: Exception) {
                Log.e(TAG, "generateReport failed: ${e.message}", e)
                _uiState.update { it.copy(step = AudioImportStep.REVIEW, generating = false, error = "报告生成失败：${e.message}") }
            }
        }
    }

    /**
     * 初始化 VoiceprintExtractor，供校对时的本地声纹匹配使用。
     */
    private fun initVoiceprintForReview(app: Application) {
        VoiceprintExtractor.initialize(app)
    }

    /**
     * 释放 VoiceprintExtractor。
     */
    private fun releaseVoiceprintForReview() {
        VoiceprintExtractor.release()
    }

}
