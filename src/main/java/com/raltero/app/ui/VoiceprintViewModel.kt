package com.raltero.app.ui

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.VoiceprintInfo
import com.raltero.app.engine.CallDetector
import com.raltero.app.engine.SpeakerEmbeddingEngine
import com.raltero.app.engine.asr.ModelManager
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.voiceprint.VoiceprintDiscovery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class VoiceprintViewModel(application: Application) : AndroidViewModel(application) {
    private val TAG = "VoiceprintVM"

    private val _state = MutableStateFlow(VoiceprintUiState())
    val state: StateFlow<VoiceprintUiState> = _state

    /** Downloads the voiceprint model and reports progress and the outcome in the UI state */
    fun downloadVoiceprintModel(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // Progress callbacks only touch downloadProgress; the final copy below sets the
            // remaining fields once the download returns.
            val result = ModelManager.downloadModel(context.applicationContext, "voiceprint") { progress ->
                _state.value = _state.value.copy(downloadProgress = progress)
            }
            // On failure the previous discoveryMessage is kept and errorMessage is set. On success
            // errorMessage is cleared. modelDownloading is cleared in both cases.
            _state.value = _state.value.copy(
                errorMessage = if (result.isSuccess) null
                    else "声纹模型下载失败：${result.exceptionOrNull()?.message ?: "未知错误"}",
                discoveryMessage = if (result.isSuccess) "声纹模型已就绪，可录制声纹/扫描发现" else _state.value.discoveryMessage,
                modelReady = result.isSuccess,
                modelDownloading = false
            )
        }
    }

    /** Scans history sessions for new speakers and refreshes the voiceprint lists */
    fun discoverFromHistory(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = VoiceprintDiscovery.scanHistory(context)
                val newCount = result.newCount
                // Message order is new speakers, then sessions with only matches, then sessions
                // with nothing new, then no sessions. For example, newCount 2 and matchedCount 1
                // give the combined first message.
                val message = if (newCount > 0 && result.matchedCount > 0) {
                    "扫描完成：发现${newCount}个新声纹待标注，${result.matchedCount}个已匹配已有声纹"
                } else if (newCount > 0) {
                    "扫描完成：发现${newCount}个新声纹待标注"
                } else {
                    val sessionCount = result.sessionCount
                    if (sessionCount > 0 && result.matchedCount > 0) {
                        "扫描完成：${sessionCount}个会话中的说话人全部已标注（${result.matchedCount}个已合并增强）"
                    } else if (sessionCount > 0) {
                        // The missing-data suffix is added only when at least one session lacked
                        // speaker data.
                        val missing = result.missingSpeakerDataCount
                        "扫描完成：${sessionCount}个会话中未发现新说话人" +
                            (if (missing > 0) "（${missing}个会话缺少说话人数据）" else "")
                    } else {
                        "未找到包含音频的历史会话，请先进行录音或导入音频"
                    }
                }

                // If the application is not a RalteRoApp, this cast throws and the catch below
                // reports it as a scan failure.
                val app = context.applicationContext as RalteRoApp
                val userId = BackendFactory.client?.api?.userId ?: CloudService.authToken
                // Both lists are reloaded from the database after the scan and split by the
                // labeled flag.
                val all = app.database.voiceprintDao().getVoiceprintsListForUser(userId)
                _state.value = _state.value.copy(
                    labeledVoiceprints = all.filter { it.labeled },
                    unlabeledVoiceprints = all.filter { !it.labeled },
                    isDiscovering = false,
                    discoveryProgress = "",
                    discoveryMessage = message
                )
                Log.i(TAG, "Discovery: $message")
            } catch (e: Exception) {
                Log.e(TAG, "Discovery failed: ${e.message}", e)
                // Any failure clears the discovery progress and shows e.message, while the
                // voiceprint lists keep their previous contents.
                _state.value = _state.value.copy(
                    isDiscovering = false,
                    discoveryProgress = "",
                    errorMessage = "扫描失败: ${e.message}"
                )
            }
        }
    }

    fun deleteVoiceprint(context: Context, voiceprint: VoiceprintInfo) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val app = context.applicationContext as RalteRoApp
                val dao = app.database.voiceprintDao()
                // The row is deleted before the lists are reloaded, so the refreshed state no
                // longer contains this voiceprint.
                dao.deleteVoiceprint(voiceprint.id)
                CallDetector.removeSpeaker(context, voiceprint.id)
                val userId = BackendFactory.client?.api?.userId ?: CloudService.authToken
                val vps = dao.getVoiceprintsListForUser(userId)
                _state.value = _state.value.copy(
                    labeledVoiceprints = vps.filter { it.labeled },
                    unlabeledVoiceprints = vps.filter { !it.labeled }
                )
                // Mark the speaker embedding cache as stale
                SpeakerEmbeddingEngine.cacheStale = true
                Log.i("SpeakerEmbedding", "invalidateCacheStatic: voiceprint cache marked as stale by external modification")
            } catch (e: Exception) {
                // Failures are only logged. The UI state is unchanged, and if an earlier step
                // throws, the embedding cache is not marked stale.
                Log.e(TAG, "Failed to delete voiceprint: ${e.message}")
            }
        }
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
