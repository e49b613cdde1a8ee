/*
 * Re-transcribes on the device the audio segments whose cloud transcription failed, and returns
 * their transcripts shifted onto the whole recording's timeline. One offline engine is created per
 * call and initialized, with the model downloaded first when needed. Each failed segment's decoded
 * samples are then fed through the engine's pipeline, with progress posted to the UI state as
 * status text. The engine is released in finally whatever the outcome, and a failing segment is
 * logged and skipped so the rest still run.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.net.Uri
import android.util.Log
import com.raltero.app.data.AsrEngineConfig
import com.raltero.app.engine.AudioDecoder
import com.raltero.app.engine.AudioSegment
import com.raltero.app.engine.OfflineModelManager
import com.raltero.app.engine.OfflineTranscriptionEngine
import com.raltero.app.engine.SpeakerProfileManager
import com.raltero.app.engine.TranscriptSegment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * Left out of the build: the local retry of failed cloud segments, moved here unchanged from
 * AudioImportViewModel.kt. It is written against another AudioImportUiState design (statusMessage)
 * and against members no file declares (ChunkFeeder.feedRaw, SpeakerProfileManager.syncToRoom).
 */
internal object AudioImportViewModelLocalRetry {

    private const val TAG = "AudioImportVM"

    /**
     * Progress updates come from decoder and pipeline callbacks, so they are launched on this Main
     * scope; SupervisorJob keeps one failed update from cancelling the others.
     */
    private val viewModelScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * The import scenario's parameters, as loaded from the ASR config for the other local imports.
     */
    private val engineParams: AsrEngineConfig.EngineParams get() = AudioImportViewModel.importParams

    /**
     * 使用本地离线引擎重新转写失败的原子段。
     * 对每个失败段：解码 PCM → 引擎流水线识别，时间戳按原子段起点偏移。
     * 单段失败只记录日志并继续。
     */
    private suspend fun locallyTranscribeFailedSegments(
        failedIndices: List<Int>,
        application: Application,
        allSegments: List<AudioSegment>
    ): List<TranscriptSegment> = withContext(Dispatchers.IO) {
        // No failed segments means no engine is created at all.
        if (failedIndices.isEmpty()) return@withContext emptyList()

        val localTranscripts = mutableListOf<TranscriptSegment>()
        // Held outside the try so that finally can release the engine even when initialization or
        // a later step throws.
        var createdEngine: OfflineTranscriptionEngine? = null

        try {
            // 分配本地离线引擎
            val modelType = OfflineModelManager.getSelectedModelType(application)
            val modelDir = OfflineModelManager.getModelDirPath(application)
            val engine = OfflineTranscriptionEngine(application, engineParams).also { createdEngine = it }

            var initOk = engine.initialize(modelDir, modelType)

            // 引擎初始化失败且模型未就绪时，先下载模型再重试初始化
            if (!initOk && !OfflineModelManager.isModelReady(application)) {
                // The download is tried only when the first initialize fails and the model is not
                // ready; a successful download leads to a second initialize on the same engine. If
                // the model is ready but initialize still fails, no download is tried.
                _uiState.update {
                    it.copy(statusMessage = "正在下载转写模型...")
                }
                initOk = OfflineModelManager.prepareModel(application, {}, modelType)
                if (initOk) {
                    initOk = engine.initialize(modelDir, modelType)
                }
            }

            // Init failure returns an empty list instead of throwing, so the caller gets no local
            // transcripts.
            if (!initOk) {
                log("locallyTranscribeFailedSegments: engine init failed, skipping")
                return@withContext emptyList()
            }

            // i counts retries for the status text, while segmentIndex points into allSegments;
            // failedIndices [3, 7] show 1/2 (原始第4段) and then 2/2 (原始第8段).
            for ((i, segmentIndex) in failedIndices.withIndex()) {
                val atom = allSegments[segmentIndex]
                _uiState.update {
                    it.copy(
                        statusMessage = "本地补转第 ${i + 1}/${failedIndices.size} 段 (原始第${segmentIndex + 1}段)..."
                    )
                }

                log("locallyTranscribeFailedSegments: retrying segment $segmentIndex (startMs=${atom.startMs}, file=${atom.file.absolutePath})")

                try {
                    // 解码 PCM → 流水线识别
                    val feeder = engine.transcribePipeline { progress ->
                        viewModelScope.launch {
                            _uiState.update {
                                it.copy(
                                    statusMessage = "本地补转第 ${i + 1}/${failedIndices.size}段 ${progress.message}"
                                )
                            }
                        }
                    }

                    AudioDecoder.decode(
                        application,
                        Uri.fromFile(atom.file),
                        { samples: ShortArray, _: Long -> feeder.feedRaw(samples) }
                    ) { decodedMs: Long, totalMs: Long ->
                        if (totalMs > 0L) {
                            // Integer math on milliseconds: 1500 of 6000 ms gives 1500*100/6000 =
                            // 25%. The totalMs > 0 check keeps the division away from zero when
                            // the length is unknown.
                            viewModelScope.launch {
                                _uiState.update {
                                    it.copy(
                                        statusMessage = "本地补转第 ${i + 1}/${failedIndices.size} 段 ${decodedMs * 100 / totalMs}%"
                                    )
                                }
                            }
                        }
                    }

                    // Called only after decode returns, once every sample of the segment has been
                    // fed.
                    val asrResults = feeder.finish()

                    log("locallyTranscribeFailedSegments: segment $segmentIndex got ${asrResults.size} transcripts")

                    for (transcript in asrResults) {
                        // Engine times start at the segment's own start, so adding atom.startMs
                        // places them in the full recording. A piece at 2000–3500 ms in a segment
                        // starting at 60000 ms becomes 62000–63500, and local speaker 0 becomes
                        // 1000.
                        localTranscripts.add(
                            TranscriptSegment(
                                text = transcript.text,
                                speakerId = transcript.speakerId + 1000, // 本地补转的说话人编号偏移 1000
                                startMs = transcript.startMs + atom.startMs,
                                endMs = transcript.endMs + atom.startMs
                            )
                        )
                    }
                } catch (e: Exception) {
                    // One segment's failure is logged and the loop moves on; transcripts collected
                    // so far are kept.
                    log("locallyTranscribeFailedSegments: segment $segmentIndex failed: ${e.message}")
                    Log.e(TAG, "Local retry failed for segment $segmentIndex", e)
                }
            }

        } catch (e: Exception) {
            // Errors outside the per-segment loop, such as in engine construction, land here, and
            // whatever was gathered is still returned.
            log("locallyTranscribeFailedSegments error: ${e.message}")
            Log.e(TAG, "locallyTranscribeFailedSegments error", e)
        } finally {
            // Runs on every path, including the early empty return after initialization fails.
            createdEngine?.release()
        }

        log("locallyTranscribeFailedSegments done: ${localTranscripts.size} segments from ${failedIndices.size} failed segments")
        localTranscripts
    }

    /**
     * 同步 SpeakerProfileManager 保存的说话人档案。
     */
    @Suppress("unused")
    private suspend fun syncSpeakerProfilesForReview(app: Application) {
        SpeakerProfileManager.syncToRoom(app)
    }
}
