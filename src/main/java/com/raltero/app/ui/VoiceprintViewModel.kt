/*
 * Keeps the voiceprint screen's state in one StateFlow and runs model download, own-voiceprint
 * enrollment, deletion and discovery from history on the IO dispatcher. Each step updates the
 * state by copying the current value and replacing only the fields it owns. After stored
 * voiceprints change, the labeled and unlabeled lists are re-read for the current user id, and
 * SpeakerEmbeddingEngine.cacheInvalidated is set. The recorder is shared state, and
 * processRecordedVoiceprint releases and clears it when it finishes.
 */
package com.raltero.app.ui

import android.content.Context
import android.media.AudioRecord
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.VoiceprintInfo
import com.raltero.app.data.toByteArray
import com.raltero.app.engine.SpeakerEmbeddingEngine
import com.raltero.app.engine.SpeakerProfileManager
import com.raltero.app.engine.asr.ModelManager
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.voiceprint.VoiceprintDiscovery
import com.raltero.app.engine.voiceprint.VoiceprintExtractor
import com.raltero.app.ui.searchDetailUtterances as searchDetailUtterancesWork
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class VoiceprintViewModel : ViewModel() {

    /**
     * Released and set to null at the end of processRecordedVoiceprint, whether extraction
     * succeeds or fails.
     */
    internal var recorder: AudioRecord? = null

    /**
     * Volatile, so a write on one thread is seen by coroutines that run on IO threads.
     */
    @Volatile
    internal var recording: Boolean = false

    internal val TAG = "VoiceprintVM"

    /**
     * Built from positional arguments, so their order must match VoiceprintUiState's constructor.
     * Empty lists, empty strings, nulls, false values and zeros give an idle screen with nothing
     * loaded.
     */
    internal val _state = MutableStateFlow(
        VoiceprintUiState(
            emptyList(), emptyList(), false, "", null, null, false, "", null, emptyList(),
            null, null, emptyList(), 0, false, null, false, false, false, 0
        )
    )
    val state: StateFlow<VoiceprintUiState> = _state.asStateFlow()

    internal val MAX_SAMPLES = 20

    /**
     * Returns at once, because the load runs in viewModelScope on the IO dispatcher and is
     * cancelled when the ViewModel is cleared.
     */
    fun loadVoiceprints(context: Context) {
        viewModelScope.launch(Dispatchers.IO) { loadVoiceprintsData(context) }
    }

    /**
     * Suspends in the caller's coroutine instead of launching its own, so the caller chooses the
     * dispatcher.
     */
    suspend fun loadVoiceprintDetail(context: Context, voiceprintId: String) = loadVoiceprintDetailData(context, voiceprintId)

    /** Downloads the voiceprint model and reports progress and the outcome in the UI state */
    fun downloadVoiceprintModel(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // Progress callbacks only touch modelDownloadProgress; the final copy below sets the
            // remaining fields once the download returns.
            val result = ModelManager.downloadModel(context.applicationContext, "voiceprint") { progress ->
                _state.value = _state.value.copy(modelDownloadProgress = progress)
            }
            // On failure, the previous discoveryMessage is kept, and the error text uses the
            // exception message or a fallback when that is null. modelDownloading is cleared in
            // both cases.
            _state.value = _state.value.copy(
                errorMessage = if (result.isSuccess) null
                    else "声纹模型下载失败：${result.exceptionOrNull()?.message ?: "未知错误"}",
                discoveryMessage = if (result.isSuccess) "声纹模型已就绪，可录制声纹/扫描发现" else _state.value.discoveryMessage,
                voiceprintModelReady = result.isSuccess,
                modelDownloading = false
            )
        }
    }

    /**
     * Extracts an embedding from the recorded audio and stores it as the user's own voiceprint,
     * merging it into an existing one if present. The audio recorder is always released afterwards.
     */
    internal suspend fun processRecordedVoiceprint(app: RalteRoApp, pcmData: ByteArray) {
        try {
            _state.value = _state.value.copy(recordingStatus = "正在提取声纹特征...")
            // A null embedding ends the method early, but the finally block still releases the
            // recorder.
            val embedding = VoiceprintExtractor.extractEmbedding(pcmData)
            if (embedding == null) {
                _state.value = _state.value.copy(
                    isRecording = false,
                    recordingStatus = "",
                    recordingMessage = "失败：声纹特征提取失败，请重新录制"
                )
                return
            }
            // The cast throws if the application context is not a RalteRoApp, and the catch below
            // turns that into a failure message.
            val database = (app.applicationContext as RalteRoApp).database
            // Falls back to the cloud user id when there is no backend or config, so the
            // lookup, insert and refresh below all use the same id.
            val userId = BackendFactory.backend?.config?.userId ?: CloudService.userId
            val existing = database.voiceprintDao().getMyVoiceprint(userId)
            // When a record is found, the new embedding is merged into it, so repeated recordings
            // update one voiceprint instead of adding entries.
            if (existing != null) {
                val merged = existing.mergeEmbedding(embedding)
                database.voiceprintDao().updateVoiceprint(merged)
                _state.value = _state.value.copy(
                    isRecording = false,
                    recordingStatus = "",
                    recordingMessage = "已合并到本人声纹（采样" + merged.sampleCount + "次）"
                )
                Log.i(TAG, "My voiceprint merged, sampleCount=" + merged.sampleCount)
            } else {
                // A new random UUID after the fixed prefix gives each newly created own voiceprint
                // a distinct id.
                val id = "vp_me_" + UUID.randomUUID()
                // The record is created as labeled, flagged isMe and with one sample, so the
                // refresh below places it in the labeled list.
                val info = VoiceprintInfo(
                    id = id,
                    userId = userId,
                    speakerName = "我",
                    embeddingBytes = embedding.toByteArray(),
                    embeddingVersion = "campp_advanced_192",
                    sampleCount = 1,
                    sourceType = "manual",
                    labeled = true,
                    isMe = true
                )
                database.voiceprintDao().insertVoiceprint(info)
                _state.value = _state.value.copy(
                    isRecording = false,
                    recordingStatus = "",
                    recordingMessage = "本人声纹录入成功！后续转写将自动识别您的声音"
                )
                Log.i(TAG, "My voiceprint created: $id")
            }
            // Re-reads all of the user's voiceprints and splits them by the labeled flag,
            // replacing both lists.
            val voiceprints = database.voiceprintDao().getVoiceprintsListForUser(userId)
            _state.value = _state.value.copy(
                labeledVoiceprints = voiceprints.filter { it.labeled },
                unlabeledVoiceprints = voiceprints.filter { !it.labeled }
            )
            // Set only after the database writes succeed; an exception above skips it.
            SpeakerEmbeddingEngine.cacheInvalidated = true
        } catch (e: Exception) {
            Log.e(TAG, "processRecordedVoiceprint failed: " + e.message, e)
            // Any exception, including those from the DAO calls, is shown as a failure with its
            // message.
            _state.value = _state.value.copy(
                isRecording = false,
                recordingStatus = "",
                recordingMessage = "失败：" + e.message
            )
        } finally {
            // Release errors are swallowed so they cannot escape the finally block, and the
            // recorder is cleared either way.
            try {
                recorder?.release()
            } catch (ignored: Throwable) {
            }
            recorder = null
        }
    }

    fun deleteVoiceprint(context: Context, voiceprint: VoiceprintInfo) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val app = context.applicationContext as RalteRoApp
                val dao = app.database.voiceprintDao()
                // The database row is deleted before the speaker profile is removed. If that
                // second step throws, the row is already gone, which is why the catch reloads the
                // lists.
                dao.deleteVoiceprint(voiceprint.id)
                SpeakerProfileManager.removeSpeaker(context, voiceprint.id)
                // Here the id comes from the backend's apiClient, with CloudService.userId as the
                // fallback.
                val userId = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
                val vps = dao.getVoiceprintsListForUser(userId)
                _state.value = _state.value.copy(
                    labeledVoiceprints = vps.filter { it.labeled },
                    unlabeledVoiceprints = vps.filter { !it.labeled }
                )
                // Mark the speaker embedding cache as stale
                SpeakerEmbeddingEngine.cacheInvalidated = true
                Log.i("SpeakerEmbedding", "invalidateCacheStatic: voiceprint cache marked as stale by external modification")
            } catch (e: Exception) {
                // Failures are logged and reported through errorMessage; the lists are reloaded
                // and the embedding cache is marked stale in case an earlier step already changed
                // stored data.
                Log.e(TAG, "Failed to delete voiceprint: ${e.message}")
                _state.value = _state.value.copy(errorMessage = "删除失败: ${e.message}")
                SpeakerEmbeddingEngine.cacheInvalidated = true
                // loadVoiceprints launches a new coroutine instead of loading inline, so this
                // catch returns without waiting for the reload.
                loadVoiceprints(context)
            }
        }
    }

    fun discoverFromHistory(context: Context) {
        // Set on the caller's thread before launching, so the processing indicator and the cleared
        // messages show at once.
        _state.value = _state.value.copy(
            isProcessing = true,
            processingMessage = "正在扫描历史会话录音...",
            errorMessage = null,
            discoveryMessage = null
        )
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = VoiceprintDiscovery.discoverFromHistory(context)
                val newCount = result.newDiscovered
                // Example: newDiscovered 2 with matchedExisting 0 takes the second branch. With
                // newDiscovered 0, totalScanned 5, matchedExisting 0 and skippedSessions 1, the
                // message reports five sessions with no new speaker and one session missing
                // speaker data.
                val message = if (newCount > 0 && result.matchedExisting > 0) {
                    "扫描完成：发现${newCount}个新声纹待标注，${result.matchedExisting}个已匹配已有声纹"
                } else if (newCount > 0) {
                    "扫描完成：发现${newCount}个新声纹待标注"
                } else {
                    // This branch is reached only when nothing new was found, and a totalScanned
                    // of zero gives the no-audio message.
                    val sessionCount = result.totalScanned
                    if (sessionCount > 0 && result.matchedExisting > 0) {
                        "扫描完成：${sessionCount}个会话中的说话人全部已标注（${result.matchedExisting}个已合并增强）"
                    } else if (sessionCount > 0) {
                        val missing = result.skippedSessions
                        "扫描完成：${sessionCount}个会话中未发现新说话人" +
                            (if (missing > 0) "（${missing}个会话缺少说话人数据）" else "")
                    } else {
                        "未找到包含音频的历史会话，请先进行录音或导入音频"
                    }
                }

                // If the application is not a RalteRoApp, this cast throws and the catch below
                // reports it as a scan failure.
                val app = context.applicationContext as RalteRoApp
                val userId = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
                val all = app.database.voiceprintDao().getVoiceprintsListForUser(userId)
                // The lists and the summary message are set in one copy, so the discovered entries
                // and the text appear together.
                _state.value = _state.value.copy(
                    labeledVoiceprints = all.filter { it.labeled },
                    unlabeledVoiceprints = all.filter { !it.labeled },
                    isProcessing = false,
                    processingMessage = "",
                    discoveryMessage = message
                )
                Log.i(TAG, "Discovery: $message")
            } catch (e: Exception) {
                Log.e(TAG, "Discovery failed: ${e.message}", e)
                // On failure the lists keep their earlier values; only the processing fields and
                // errorMessage change.
                _state.value = _state.value.copy(
                    isProcessing = false,
                    processingMessage = "",
                    errorMessage = "扫描失败: ${e.message}"
                )
            }
        }
    }

    fun searchDetailUtterances(context: Context, voiceprintId: String, keyword: String) {
        // The aliased helper takes keyword before voiceprintId, the reverse of this method's
        // parameter order.
        viewModelScope.launch(Dispatchers.IO) { searchDetailUtterancesWork(context, keyword, voiceprintId) }
    }

    private suspend fun buildRealtimePending(): List<VoiceprintInfo> {
        return try {
            throw NullPointerException()
        } catch (e: Exception) {
            Log.e(TAG, "buildRealtimePending failed: ${e.message}")
            emptyList()
        }
    }
}
