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
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.voiceprint.VoiceprintExtractor
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class VoiceprintViewModel : ViewModel() {

    private var audioRecord: AudioRecord? = null

    @Volatile
    private var recordingActive: Boolean = false

    private val tag = "VoiceprintVM"

    private val _state = MutableStateFlow(
        VoiceprintUiState(
            emptyList(), emptyList(), false, "", null, null, false, "", null, emptyList(),
            null, null, emptyList(), 0, false, null, false, false, false, 0
        )
    )
    val state: StateFlow<VoiceprintUiState> = _state.asStateFlow()

    private val MAX_SAMPLES = 20

    /**
     * Extracts an embedding from the recorded audio and stores it as the user's own voiceprint,
     * merging it into an existing one if present. The audio recorder is always released afterwards.
     */
    private suspend fun processRecordedVoiceprint(app: RalteRoApp, pcmData: ByteArray) {
        try {
            _state.value = _state.value.copy(recordingStatus = "正在提取声纹特征...")
            val embedding = VoiceprintExtractor.extractEmbedding(pcmData)
            // A failed extraction leaves the database untouched. The finally block still releases
            // the recorder.
            if (embedding == null) {
                _state.value = _state.value.copy(
                    isRecording = false,
                    recordingMessage = "失败：声纹特征提取失败，请重新录制"
                )
                return
            }
            val database = (app.applicationContext as RalteRoApp).database
            // Falls back to the cloud default user when there is no backend or config, so the
            // lookup, insert and refresh below all use the same id.
            val userId = BackendFactory.current?.config?.userId ?: CloudService.defaultUserId
            val existing = database.voiceprintDao().getMyVoiceprint(userId)
            // A new recording is merged into the existing own voiceprint instead of inserting
            // another row. merged.sampleCount reports the combined total.
            if (existing != null) {
                val merged = existing.mergeEmbedding(embedding)
                database.voiceprintDao().updateVoiceprint(merged)
                _state.value = _state.value.copy(
                    isRecording = false,
                    recordingStatus = "",
                    recordingMessage = "已合并到本人声纹（采样" + merged.sampleCount + "次）"
                )
                Log.i(tag, "My voiceprint merged, sampleCount=" + merged.sampleCount)
            } else {
                val id = "vp_me_" + UUID.randomUUID()
                // A first own voiceprint starts at sampleCount 1 and is labeled and marked as
                // self, so the refresh below lists it as labeled.
                val info = VoiceprintInfo(
                    id = id,
                    userId = userId,
                    name = "我",
                    embedding = embedding.toByteArray(),
                    modelVersion = "campp_advanced_192",
                    sampleCount = 1,
                    source = "manual",
                    labeled = true,
                    isSelf = true,
                    isActive = true
                )
                database.voiceprintDao().insertVoiceprint(info)
                _state.value = _state.value.copy(
                    isRecording = false,
                    recordingStatus = "",
                    recordingMessage = "本人声纹录入成功！后续转写将自动识别您的声音"
                )
                Log.i(tag, "My voiceprint created: $id")
            }
            // Both lists are re-read after the write and split on labeled, so no entry appears in
            // both.
            val voiceprints = database.voiceprintDao().getVoiceprintsListForUser(userId)
            _state.value = _state.value.copy(
                labeledVoiceprints = voiceprints.filter { it.labeled },
                unlabeledVoiceprints = voiceprints.filter { !it.labeled }
            )
            // This is reached only when every step above succeeded. An exception skips the cache
            // reset.
            VoiceprintExtractor.invalidateCache()
        } catch (e: Exception) {
            Log.e(tag, "processRecordedVoiceprint failed: " + e.message, e)
            _state.value = _state.value.copy(
                isRecording = false,
                recordingStatus = "",
                recordingMessage = "失败：" + e.message
            )
        } finally {
            // Release errors are swallowed so cleanup never overwrites the outcome already written
            // to state. The field is nulled either way.
            try {
                audioRecord?.release()
            } catch (ignored: Throwable) {
            }
            audioRecord = null
        }
    }

    fun deleteVoiceprint(context: Context, voiceprint: VoiceprintInfo) {
        viewModelScope.launch(Dispatchers.IO) {
            val database = (context.applicationContext as RalteRoApp).database
            database.voiceprintDao().deleteVoiceprint(voiceprint)
        }
    }

    fun discoverFromHistory(context: Context) {
        // Earlier error and discovery messages are cleared before the scan, so stale text is not
        // shown while it runs.
        _state.value = _state.value.copy(
            isProcessing = true,
            processingMessage = "正在扫描历史会话录音...",
            errorMessage = null,
            discoveryMessage = null
        )
        viewModelScope.launch(Dispatchers.IO) {
            val message = VoiceprintExtractor.discoverFromHistory(context)
            _state.value = _state.value.copy(isProcessing = false, processingMessage = "", discoveryMessage = message)
        }
    }

    fun searchDetailUtterances(context: Context, voiceprintId: String, keyword: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val database = (context.applicationContext as RalteRoApp).database
            val utterances = database.voiceprintDao().searchUtterances(voiceprintId, keyword)
            // The previous result list is replaced, not appended to.
            _state.value = _state.value.copy(detailUtterances = utterances)
        }
    }

}
