package com.raltero.app.viewmodel

import android.app.Application
import android.telephony.TelephonyCallback
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.BuildConfig
import com.raltero.app.data.Message
import com.raltero.app.engine.AudioRecorder
import java.io.File
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.json.JSONObject

class SessionViewModel(application: Application) : AndroidViewModel(application) {
    private val audioRecorder = AudioRecorder(
        context = application,
        onChunkSaved = { file, index, size, ts ->
            Log.i(
                "SessionViewModel",
                "Chunk saved: file=${file.name}, index=$index, size=$size, ts=$ts"
            )
        },
        onError = { msg -> Log.e("SessionViewModel", "Recorder error: $msg") }
    )
    /**
     * Each instance starts with fresh random session and customer ids; the scene falls back to
     * fixed text when the build value is blank.
     */
    private val _uiState = MutableStateFlow(
        SessionUiState(
            sessionId = UUID.randomUUID().toString(),
            customerId = java.util.UUID.randomUUID().toString(),
            scene = BuildConfig.DEFAULT_SCENE.ifBlank { "\u62dc\u8bbf" },
            ruleSuggest = false
        )
    )
    private var correctionJob: Job? = null
    private var telephonyCallback: TelephonyCallback? = null

    // 通话进行中时为 true
    private val callInProgress = AtomicBoolean(false)

    fun removeInterimMessage() {
        val messages = _uiState.value.messages
        // Only a trailing interim message is dropped; earlier entries are left as they are.
        if (messages.lastOrNull()?.role == "interim") {
            _uiState.update { it.copy(messages = messages.dropLast(1)) }
        }
    }

    private var helpInProgress = false

    fun requestHelp(helpText: String, helpRoleLabel: String) {
        if (helpInProgress) {
            Log.d("SessionViewModel", "requestHelp skipped: another help in progress")
            return
        }

        // Interim and suggestion entries do not count as dialogue; a list holding only those is
        // refused like an empty one.
        val localDialogue = _uiState.value
            .messages
            .filter { it.role != "interim" && it.role != "suggestion" }

        if (localDialogue.isEmpty()) {
            _uiState.update {
                it.copy(errorMessage = "\u8bf7\u5148\u5f00\u59cb\u5bf9\u8bdd\uff0c\u518d\u53d1\u8d77\u8bdd\u672f\u6c42\u52a9")
            }
            viewModelScope.launch { }
            return
        }

        // The flag is set before the launch and cleared in finally, so later requests are not
        // blocked even if the update throws.
        helpInProgress = true
        _uiState.update { it.copy(helpLoading = true) }

        viewModelScope.launch(Dispatchers.IO) {
            try {
                _uiState.update {
                    it.copy(
                        helpLoading = false,
                        messages = it.messages + Message(role = "ai", content = "\u6682\u65e0\u53ef\u7528\u8bdd\u672f\uff0c\u53ef\u5148\u627f\u63a5\u5ba2\u6237\u5e76\u63d0\u8bae\u4e0b\u4e00\u6b65\u8d85\u52a8\u8ba1\u8bdd\u3002")
                    )
                }
            } finally {
                helpInProgress = false
            }
        }
    }

    fun researchCustomer() {
        val state = _uiState.value
        val customerName = state.companyInfo.trim()
        val industry = state.industry.trim()
        // Either field is enough after trimming; only when both are empty is the error set and no
        // request made.
        if (customerName.isEmpty() && industry.isEmpty()) {
            _uiState.update { it.copy(customerIntelError = "\u8bf7\u81f3\u5c11\u586b\u5199\u4f01\u4e1a\u540d\u79f0\u6216\u884c\u4e1a") }
            return
        }
        // The old result and error are cleared before the request starts, so the loading flag is
        // never shown beside a stale result.
        _uiState.update {
            it.copy(
                isLoadingCustomerIntel = true,
                customerIntelError = null,
                customerIntelResult = null
            )
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val args = JSONObject().apply {
                    put("customerName", customerName)
                    put("customerIndustry", industry)
                }
                val toolResult = Tools.McpClient.callDifyTool(
                    "dashscope_customer_intelligence",
                    args
                )
                // A null tool result or missing content becomes an empty string, and a null check
                // result is turned into an exception, so every failure ends in the catch below and
                // surfaces as productIntelError's customer counterpart.
                val raw = toolResult?.optString("content") ?: ""
                val checked = Tools.McpClient.checkContentResponse(raw)
                    ?: throw IllegalStateException("\u672a\u83b7\u53d6\u5230\u5206\u6790\u7ed3\u679c\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5")
                _uiState.update {
                    it.copy(
                        isLoadingCustomerIntel = false,
                        customerIntelResult = parseCustomerIntelligence(checked)
                    )
                }
            } catch (e: Exception) {
                Log.e("SessionViewModel", "researchCustomer failed", e)
                _uiState.update {
                    it.copy(
                        isLoadingCustomerIntel = false,
                        customerIntelError = e.message ?: "\u8c03\u7814\u5931\u8d25"
                    )
                }
            }
        }
    }

    fun researchProduct() {
        val state = _uiState.value
        val purpose = state.visitPurpose
        // The purpose is rejected when it is blank or still exactly the untouched template text,
        // so an unedited template never triggers a request.
        if (purpose.isBlank() || purpose == "\u672c\u6b21\u62dc\u8bbf____\u516c\u53f8____\u90e8\u95e8____\u8d1f\u8d23\u4eba\uff0c\u524d\u671f\u5927\u6982\u60c5\u51b5\uff1a____\uff0c\u4eca\u5929\u53bb\u62dc\u8bbf\u5e0c\u671b\uff1a____\uff0c\u9700\u8981\u8c03\u7814\u6d89\u53ca\u7684\u4ea7\u54c1\uff1a____\u548c____\uff08\u540d\u79f0\u8981\u51c6\u786e\uff09") {
            _uiState.update { it.copy(productIntelError = "\u8bf7\u5148\u586b\u5199\u62dc\u8bbf\u76ee\u7684") }
            return
        }
        _uiState.update {
            it.copy(
                isLoadingProductIntel = true,
                productIntelError = null,
                productIntelResult = null
            )
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val raw = Tools.McpClient.callDifyTool(
                    "dashscope_product_intelligence",
                    JSONObject().apply {
                        put("visitPurpose", purpose)
                    }
                )?.optString("content") ?: ""
                val checked = Tools.McpClient.checkContentResponse(raw)
                    ?: throw IllegalStateException("\u672a\u83b7\u53d6\u5230\u5206\u6790\u7ed3\u679c\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5")
                _uiState.update {
                    it.copy(
                        isLoadingProductIntel = false,
                        productIntelResult = parseProductIntelligence(checked)
                    )
                }
            } catch (e: Exception) {
                Log.e("SessionViewModel", "researchProduct failed", e)
                _uiState.update {
                    it.copy(
                        isLoadingProductIntel = false,
                        productIntelError = e.message ?: "\u8c03\u7814\u5931\u8d25"
                    )
                }
            }
        }
    }

    fun resetState() {
        _uiState.update {
            // Only needsStateReset is cleared; every other field is kept.
            it.copy(
                needsStateReset = false
            )
        }
    }

    /** 会话仍有效时恢复录音 */
    fun resumeRecordingIfActive() {
        val sessionId = _uiState.value.sessionId
        if (sessionId.isBlank()) return
        // Recording is not resumed while a call is in progress.
        if (callInProgress.get()) {
            Log.i("SessionViewModel", "resumeRecordingIfActive: call in progress, skip (will resume on IDLE)")
            return
        }
        if (audioRecorder.isRecording) {
            Log.i("SessionViewModel", "resumeRecordingIfActive: already capturing, skip")
            return
        }
        // The state flag is also checked, so no second recording starts while the state already
        // reports one.
        if (_uiState.value.isRecording) {
            Log.i("SessionViewModel", "resumeRecordingIfActive: isRecording=true but not capturing, skip")
            return
        }
        viewModelScope.launch {
            startRecording(sessionId)
        }
    }

    fun saveRecording() {
        val sessionId = _uiState.value.sessionId
        if (sessionId.isBlank()) {
            Log.w("SessionViewModel", "saveRecording: no active session")
            return
        }

        // Chunks for a session live under cacheDir/audio_chunks/<sessionId>.
        val chunksDir = File(getApplication<Application>().cacheDir, "audio_chunks/$sessionId")
        // listFiles returns null when the path cannot be listed, which is treated the same as an
        // empty directory.
        if (!chunksDir.exists() || chunksDir.listFiles().isNullOrEmpty()) {
            Log.w("SessionViewModel", "saveRecording: no audio chunks found for session $sessionId")
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val merged = mergeAudioChunks(chunksDir, sessionId)
                // A null merge result only means nothing is logged.
                if (merged != null) {
                    Log.i("SessionViewModel", "saveRecording: merged at ${merged.absolutePath}")
                }
            } catch (e: Exception) {
                Log.e("SessionViewModel", "saveRecording: merge failed", e)
            }
        }
    }

    fun saveRoleStateToSession() {
        val sessionId = _uiState.value.sessionId
        if (sessionId.isEmpty()) return
        viewModelScope.launch {
            try {
                helpers.RoleStateHelper.saveRoleStateToSession(sessionId)
            } catch (e: Exception) {
                Log.e("SessionViewModel", "saveRoleStateToSession failed", e)
            }
        }
    }

}
