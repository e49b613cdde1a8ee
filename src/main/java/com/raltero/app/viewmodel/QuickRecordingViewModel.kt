/*
 * Records microphone audio as chunked WAV files, merges them into one WAV on stop, and stores each
 * result as a QuickRecording row scoped to the current user. It also transcribes a stored
 * recording, using the Xingchen cloud engine when that model is selected and available and the
 * offline model otherwise, and writes the status and text back to the row. startRecording keeps
 * the chunk directory path in _uiState, and stopRecording reads it to start the save, so the two
 * must be called in that order. Transcription progress goes out as plain text through one shared
 * transcribeProgress flow.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.net.Uri
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.QuickRecording
import com.raltero.app.engine.AiProviderManager
import com.raltero.app.engine.AudioRecorder
import com.raltero.app.engine.OfflineModelManager
import com.raltero.app.engine.OfflineTranscriptionEngine
import com.raltero.app.engine.TranscriptSegment
import com.raltero.app.engine.XingchenFileTransEngine
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * The application passed in must be a RalteRoApp, because the cast on the next line throws
 * ClassCastException otherwise.
 */
class QuickRecordingViewModel(application: Application) : AndroidViewModel(application) {

    private val tag = "QuickRecVM"

    private val database = (application as RalteRoApp).database
    /**
     * Although lazy, this is first resolved during construction, because the recordings
     * initializer below already calls the DAO.
     */
    private val quickRecordingDao by lazy { database.quickRecordingDao() }

    // 录音引擎
    private val audioRecorder = AudioRecorder()
    /**
     * Exposes the recorder's own flows directly; the duration counter is read again in
     * saveRecording to fill the stored duration.
     */
    val recordingState = audioRecorder.state

    val duration = audioRecorder.counter

    // 录音文件存储目录
    private val recordingsDir = File(application.filesDir, "quick_recordings").also { it.mkdirs() }

    // UI状态
    private val _uiState = MutableStateFlow(QuickRecordingUiState())
    val uiState: StateFlow<QuickRecordingUiState> = _uiState.asStateFlow()

    // 所有录音列表（按当前用户过滤）
    val recordings: StateFlow<List<QuickRecording>> = run {
        // The user id is read once, when the view model is built, so the list stays filtered by
        // that id for the whole lifetime of this instance.
        val userId = BackendFactory.backend?.apiClient?.userId
            ?: CloudService.userId
        // WhileSubscribed(5000) keeps the database query alive for five seconds after the last
        // collector leaves; collectors see an empty list until the first emission.
        quickRecordingDao.getRecordingsForUser(userId)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
    }

    // 转写进度信息
    private val _transcribeProgress = MutableStateFlow("")
    val transcribeProgress: StateFlow<String> = _transcribeProgress.asStateFlow()

    override fun onCleared() {
        // Stops the recorder so that recording does not go on after the view model is cleared.
        audioRecorder.stop()
    }

    // ─── 录音操作 ───

    /** 开始录音：分段 WAV 写入新的分段目录，停止时合并为一个文件 */
    fun startRecording() {
        // Each session gets its own timestamped chunk directory, and its path is kept in the UI
        // state only when the recorder actually started.
        val chunkDir = File(recordingsDir, "chunks_${System.currentTimeMillis()}")
        if (audioRecorder.start(chunkDir)) {
            _uiState.update { it.copy(currentRecordingPath = chunkDir.absolutePath, error = null) }
        } else {
            _uiState.update { it.copy(error = "无法开始录音，请检查麦克风权限") }
        }
    }

    /** 停止录音并保存 */
    fun stopRecording() {
        // The path is read before it is cleared below; a null path (never started, or start
        // failed) means nothing is saved.
        val filePath = _uiState.value.currentRecordingPath
        audioRecorder.stop()
        if (filePath != null) {
            // Merging and the database insert run on the IO dispatcher, while the path is cleared
            // right away without waiting for the save.
            viewModelScope.launch(Dispatchers.IO) {
                saveRecording(filePath)
            }
        }
        _uiState.update { it.copy(currentRecordingPath = null) }
    }

    /** 保存录音到数据库 */
    private suspend fun saveRecording(recordingPath: String) {
        try {
            // 等待录音引擎真正停止后再合并文件
            audioRecorder.awaitStopped()
            // 合并分段 WAV 文件为完整 WAV
            val sourceFile = File(recordingPath)
            val mergedFile = File(recordingsDir, "rec_${System.currentTimeMillis()}.wav")
            // A null or missing result is reported to the user as a recording too short to produce
            // audio.
            val resultFile = AudioRecorder.mergeWavFiles(sourceFile, mergedFile)

            if (resultFile != null && resultFile.exists()) {
                val id = UUID.randomUUID().toString()
                val userId = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
                val filePath = resultFile.absolutePath
                // The display name is the prefix followed by month and day, an underscore, then
                // 24-hour hour and minute, so two recordings saved in the same minute share a
                // name.
                val fileName = "录音_${SimpleDateFormat("MMdd_HHmm", Locale.CHINA).format(Date())}"
                // 用录音计时器记录的时长
                val duration = duration.value.toInt()
                val fileSize = resultFile.length()

                val recording = QuickRecording(
                    id = id,
                    userId = userId,
                    filePath = filePath,
                    fileName = fileName,
                    duration = duration,
                    fileSize = fileSize,
                    createdAt = System.currentTimeMillis()
                )
                quickRecordingDao.insertRecording(recording)
                Log.i(tag, "Recording saved: ${recording.fileName}, duration=${recording.duration}s")
            } else {
                Log.w(tag, "Failed to merge WAV files from $recordingPath")
                _uiState.update { it.copy(error = "录音时长过短，未生成音频文件") }
            }

            // 清理分段文件
            sourceFile.walkBottomUp().forEach { it.delete() }
        } catch (e: Exception) {
            Log.e(tag, "Error saving recording: ${e.message}", e)
            _uiState.update { it.copy(error = "保存录音失败: ${e.message}") }
        }
    }

    // ─── 数据库操作 ───

    /** 删除录音 */
    fun deleteRecording(recordingId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // An unknown id ends the coroutine quietly.
                val recording = quickRecordingDao.getRecording(recordingId) ?: return@launch
                // 删除音频文件
                val file = File(recording.filePath)
                // The audio file is removed before the row, so a failure between the two leaves a
                // row whose file is gone; transcribing it then ends in status -1.
                if (file.exists()) file.delete()
                // 删除数据库
                quickRecordingDao.deleteRecording(recordingId)
                Log.i(tag, "Recording deleted: $recordingId")
            } catch (e: Exception) {
                Log.e(tag, "Error deleting recording: ${e.message}", e)
            }
        }
    }

    /** 重命名录音 */
    fun renameRecording(recordingId: String, newName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val recording = quickRecordingDao.getRecording(recordingId) ?: return@launch
                // Only the display name in the row changes; the file on disk keeps its name.
                quickRecordingDao.updateRecording(recording.copy(fileName = newName))
                Log.i(tag, "Recording renamed: $recordingId -> $newName")
            } catch (e: Exception) {
                Log.e(tag, "Error renaming recording: ${e.message}", e)
            }
        }
    }

    // ─── 转写操作 ───

    /** 对指定录音执行转写（转写状态：1 转写中，2 转写完成，-1 转写失败） */
    fun transcribeRecording(recordingId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val recording = quickRecordingDao.getRecording(recordingId) ?: return@launch
                // Status 1 means a transcription is already running, so a second request for the
                // same recording is dropped.
                if (recording.transcribeStatus == 1) return@launch

                // 标记为转写中
                quickRecordingDao.updateRecording(
                    recording.copy(transcribeStatus = 1)
                )
                _transcribeProgress.value = "正在转写..."

                val audioFile = File(recording.filePath)
                if (!audioFile.exists()) {
                    quickRecordingDao.updateRecording(
                        recording.copy(transcribeStatus = -1)
                    )
                    _transcribeProgress.value = "文件不存在"
                    return@launch
                }

                val app = getApplication<RalteRoApp>()
                val fileToModel = AiProviderManager.resolveFileTransModel()
                // The cloud path is taken only when the resolved model is "xingchen" and the
                // engine reports itself available; a null model means local transcription.
                val useXingchen = fileToModel?.model == "xingchen" && XingchenFileTransEngine.isAvailable()

                if (useXingchen) {
                    // 优先使用星辰云端转写
                    Log.i(tag, "Using Xingchen cloud transcription for $recordingId")
                    _transcribeProgress.value = "正在上传音频..."
                    try {
                        // getOrElse is inline, so return@launch inside its lambda ends the whole
                        // coroutine once the local fallback result is stored.
                        val publicUrl = uploadAudioForXingchen(app, Uri.fromFile(audioFile))
                            .getOrElse {
                                Log.e(tag, "Upload failed: ${it.message}")
                                _transcribeProgress.value = "上传失败，尝试本地转写..."
                                // 上传失败，降级到本地
                                val localResult = transcribeLocally(app, audioFile)
                                updateTranscriptionResult(recordingId, localResult)
                                return@launch
                            }
                        Log.i(tag, "Audio uploaded: $publicUrl")
                        _transcribeProgress.value = "云端转写中..."
                        // Any null from createFromConfig throws here, and that exception is caught
                        // below and falls back to local transcription.
                        val engine = XingchenFileTransEngine.createFromConfig()!!
                        val xcResult = engine.transcribe(publicUrl) { status ->
                            _transcribeProgress.value = status
                        }
                        val resp = xcResult.getOrElse {
                            Log.e(tag, "Xingchen transcription failed: ${it.message}")
                            _transcribeProgress.value = "云端转写失败，尝试本地转写..."
                            // 云端失败，降级到本地
                            val localResult = transcribeLocally(app, audioFile)
                            updateTranscriptionResult(recordingId, localResult)
                            return@launch
                        }
                        val segs = XingchenFileTransEngine.toTranscriptSegments(resp)
                        Log.i(tag, "Xingchen transcription done: ${segs.size} segments")
                        val transcription = segs.joinToString("\n") { formatSegment(it) }

                        // 星辰转写成功，更新录音记录
                        quickRecordingDao.updateRecording(
                            (quickRecordingDao.getRecording(recordingId) ?: recording).copy(
                                transcription = transcription,
                                transcribeStatus = 2
                            )
                        )
                        _transcribeProgress.value = "转写完成"
                        Log.i(tag, "Xingchen transcription completed for $recordingId: ${transcription.length} chars")
                    } catch (e: Exception) {
                        Log.e(tag, "Xingchen transcription error: ${e.message}", e)
                        _transcribeProgress.value = "云端转写出错，尝试本地转写..."
                        val localResult = transcribeLocally(app, audioFile)
                        updateTranscriptionResult(recordingId, localResult)
                    }
                } else {
                    // 直接本地转写
                    Log.i(tag, "Using local transcription for $recordingId")
                    val localResult = transcribeLocally(app, audioFile)
                    updateTranscriptionResult(recordingId, localResult)
                }
            } catch (e: Exception) {
                Log.e(tag, "Transcription failed for $recordingId: ${e.message}", e)
                try {
                    // NonCancellable lets the failure status be written even when the coroutine is
                    // being cancelled; an error from that write is ignored.
                    withContext(NonCancellable) {
                        val recording = quickRecordingDao.getRecording(recordingId)
                        if (recording != null) {
                            quickRecordingDao.updateRecording(
                                recording.copy(transcribeStatus = -1)
                            )
                        }
                    }
                } catch (ex: Exception) {
                    // 标记失败状态出错时忽略
                }
                _transcribeProgress.value = "转写失败: ${e.message}"
            }
        }
    }

    /** 用转写结果更新数据库 */
    private suspend fun updateTranscriptionResult(recordingId: String, result: Pair<String?, String?>) {
        try {
            // Reloads the row rather than taking a snapshot, so fields changed elsewhere are not
            // overwritten.
            val recording = quickRecordingDao.getRecording(recordingId) ?: return
            val (transcription, errorMsg) = result
            if (transcription != null) {
                quickRecordingDao.updateRecording(
                    recording.copy(
                        transcription = transcription,
                        transcribeStatus = 2
                    )
                )
                _transcribeProgress.value = "转写完成"
                Log.i(tag, "Transcription completed for $recordingId: ${transcription.length} chars")
            } else {
                quickRecordingDao.updateRecording(
                    recording.copy(transcribeStatus = -1)
                )
                _transcribeProgress.value = errorMsg ?: "转写失败"
            }
        } catch (e: Exception) {
            Log.e(tag, "Failed to update transcription result: ${e.message}", e)
        }
    }

    /** 使用本地模型转写 */
    private suspend fun transcribeLocally(app: RalteRoApp, audioFile: File): Pair<String?, String?> {
        val context = app.applicationContext
        // Checks the model before building an engine, so the message can tell the user what to
        // download.
        if (!OfflineModelManager.isModelReady(context)) {
            Log.w(tag, "Local model not downloaded, cannot transcribe locally")
            return Pair(null, "星辰云端转写不可用，且本地转写模型未下载。请在设置中下载离线模型或配置星辰语音服务。")
        }

        val modelDir = OfflineModelManager.getModelDirPath(context)
        val modelType = OfflineModelManager.getSelectedModelType(context)

        val engine = OfflineTranscriptionEngine(context)
        val initialized = engine.initialize(modelDir, modelType)
        if (!initialized) {
            Log.w(tag, "Engine init failed, checking model...")
            // Checks again only to log which cause applies; the message returned is the same in
            // both cases.
            val ready = OfflineModelManager.isModelReady(context)
            if (ready) {
                Log.e(tag, "Model exists but engine init failed (model may be corrupted)")
            } else {
                Log.e(tag, "Model not downloaded, local engine unavailable")
            }
            // Released here because the try/finally below, which releases on every other path, is
            // never reached.
            engine.release()
            return Pair(null, "本地转写引擎初始化失败，请确认模型已完整下载")
        }

        return try {
            // 读取 WAV PCM 数据（跳过 44 字节头）
            val wavBytes = audioFile.readBytes()
            // Takes the first 44 bytes to be the WAV header. A file shorter than that makes
            // copyOfRange throw IllegalArgumentException, which is caught below and returned as a
            // local failure.
            val skip = 44
            val pcmData = wavBytes.copyOfRange(skip, wavBytes.size)
            _transcribeProgress.value = "本地转写中..."

            val segments = engine.transcribe(pcmData) { progress ->
                _transcribeProgress.value = "转写中 ${progress.current}/${progress.total}"
            }
            // One line per segment, each prefixed with its time range.
            val text = segments.joinToString("\n") { formatSegment(it) }
            Pair(text, null)
        } catch (e: Exception) {
            Log.e(tag, "Local transcription failed: ${e.message}", e)
            Pair(null, "本地转写失败: ${e.message}")
        } finally {
            engine.release()
        }
    }

    // ─── 云端上传 ───

    /** 上传音频文件到公网获取 HTTP URL，供星辰转写使用。 */
    private suspend fun uploadAudioForXingchen(
        app: RalteRoApp,
        uri: Uri
    ): Result<String> = withContext(Dispatchers.IO) {
        try {
            // An empty backend name is treated as not logged in, so no upload is tried.
            if (BackendFactory.getCurrentBackendName().isEmpty()) {
                return@withContext Result.failure(Exception("未登录，请先登录后再导入音频"))
            }
            // A backend of another type throws ClassCastException here; the catch turns it into a
            // failure, which the caller handles by falling back to local transcription.
            val backend = BackendFactory.getBackend(app) as CtyunBackendAdapter
            val resp = backend.uploadXingchenAudio(uri).getOrElse {
                return@withContext Result.failure(it)
            }
            // The response must have a String under "publicUrl"; a missing or differently typed
            // value is a failure.
            val publicUrl = resp["publicUrl"] as? String
                ?: return@withContext Result.failure(Exception("公网URL为空"))
            Result.success(publicUrl)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // ─── 辅助方法 ───

    private fun formatSegment(seg: TranscriptSegment): String {
        // Integer division drops the milliseconds; for example, startMs 65999 becomes 65 seconds
        // and is shown as "1:05".
        val ts = formatDuration(seg.startMs / 1000)
        val tsEnd = formatDuration(seg.endMs / 1000)
        return "[$ts-$tsEnd] ${seg.text}"
    }

    /**
     * There is no hours field, so minutes grow without bound: 3725 seconds gives "62:05", with
     * seconds always padded to two digits.
     */
    private fun formatDuration(seconds: Long): String {
        val m = seconds / 60
        val s = seconds % 60
        return "%d:%02d".format(m, s)
    }
}
