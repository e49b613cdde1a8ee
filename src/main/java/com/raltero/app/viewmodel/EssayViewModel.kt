/*
 * Keeps the essay screen's state in one StateFlow and runs two AI jobs against it: grading a
 * photographed essay and polishing typed text. Each job first marks the state as loading and
 * clears the old result and error on the calling thread. It then moves to the IO dispatcher, reads
 * the stored grade and calls the shared engine. Finally it writes either the result or an error
 * message back through update. The engine is built lazily on first use, and the setters only copy
 * single fields into the state.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.SecureApiKeyHolder
import com.raltero.app.data.AiProviderConfig
import com.raltero.app.data.TokenHubAiClient
import com.raltero.app.engine.AiProviderManager
import com.raltero.app.engine.SyncAiEngine
import com.raltero.app.engine.UniversalAiClient
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EssayViewModel(app: Application) : AndroidViewModel(app) {

    private val tag = "EssayVM"

    /**
     * The screen opens in TEXT_POLISH mode, not loading, with no results and no error.
     */
    private val _state = MutableStateFlow(
        EssayUiState(EssayMode.TEXT_POLISH, "chinese", "", false, null, null, null)
    )
    val state: StateFlow<EssayUiState> = _state.asStateFlow()

    /**
     * The engine is built on the first call to gradePhoto or polishEssay. The cached key and
     * provider config are read at that moment, so later changes to either are not seen by this
     * instance.
     */
    private val syncAiEngine by lazy {
        val textClient = TokenHubAiClient(
            apiKey = SecureApiKeyHolder.getCachedKey()
        ).also { it.setAppContext(getApplication<Application>()) }

        // No vision client is passed here, so photo grading sends its image through whatever the
        // engine does with the text client or the universal client.
        val engine = SyncAiEngine(textClient, null)

        // If reading the provider config fails, the failure is only logged, and the engine is
        // still returned with just the text client.
        try {
            val providerConfig = AiProviderManager.textConfigState.value
            if (providerConfig.isConfigured && providerConfig.apiKey.isNotBlank()) {
                engine.universalClient = UniversalAiClient(AiProviderConfig.fromTextConfig(providerConfig))
            }
        } catch (e: Exception) { Log.w(tag, "UniversalAiClient setup failed: ${e.message}") }
        engine
    }

    // ════════════ 拍照批改 ════════════
    fun gradePhoto(imageUri: Uri) {
        val s = _state.value
        // This is set before the coroutine starts, so the UI shows loading at once and never shows
        // a stale grading result next to the new request.
        _state.value = s.copy(isLoading = true, gradingResult = null, error = null)

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val context = getApplication<RalteRoApp>()
                // A null stream or any later failure ends in the catch block below. The catch
                // block turns it into an error string and clears loading.
                val inputStream = context.contentResolver.openInputStream(imageUri)
                    ?: throw Exception("无法读取图片")
                val bitmap = BitmapFactory.decodeStream(inputStream)
                inputStream.close()
                // decodeStream returns null instead of throwing when the data is not a decodable
                // image.
                if (bitmap == null) throw Exception("图片解码失败")

                val baos = ByteArrayOutputStream()
                // Every source format is re-encoded as JPEG at quality 90. NO_WRAP then gives one
                // Base64 line with no line breaks.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos)
                val base64Image = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)
                bitmap.recycle()

                val grade = readSelectedGrade()
                // essayType is read from the state as it is now, not as it was when the call
                // began.
                val result = syncAiEngine.gradeEssay(grade, _state.value.essayType, base64Image)

                // update keeps any fields changed by the setters while the request was running.
                _state.update { it.copy(
                    isLoading = false,
                    gradingResult = result
                ) }
            } catch (e: Exception) {
                Log.e(tag, "gradePhoto error: ${e.message}")
                _state.update { it.copy(
                    isLoading = false,
                    error = "拍照批改失败: ${e.message}"
                ) }
            }
        }
    }

    fun setMode(mode: EssayMode) { _state.value = _state.value.copy(mode = mode, error = null) }

    fun setEssayType(type: String) { _state.value = _state.value.copy(essayType = type) }

    fun setInputText(text: String) { _state.value = _state.value.copy(inputText = text) }

    // ════════════ AI 润色 ════════════
    fun polishEssay() {
        val s = _state.value
        // The text is captured before the launch, so edits made while the request runs do not
        // change what is polished.
        val text = s.inputText
        if (text.isBlank()) return

        _state.value = s.copy(isLoading = true, polishResult = null, error = null)

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val grade = readSelectedGrade()
                val result = syncAiEngine.polishEssay(grade, _state.value.essayType, text)

                // This counts as a failure only when there is an error and no polished text. A
                // result that carries an error together with non-blank text is still stored as
                // polishResult.
                if (result.error != null && result.polishedEssay.isBlank()) {
                    _state.update { it.copy(
                        isLoading = false,
                        error = result.error
                    ) }
                } else {
                    _state.update { it.copy(
                        isLoading = false,
                        polishResult = result
                    ) }
                }
            } catch (e: Exception) {
                Log.e(tag, "polishEssay error: ${e.message}")
                _state.update { it.copy(
                    isLoading = false,
                    error = "AI润色失败: ${e.message}"
                ) }
            }
        }
    }

    // ════════════ 读取当前选中年级 ════════════
    private fun readSelectedGrade(): Int {
        // The grade sync-learn last stored; grade 7 when the key is absent or preferences cannot be
        // read. Mode 0 is private mode.
        return try {
            getApplication<RalteRoApp>().getSharedPreferences("sync_learn_prefs", 0)
                .getInt("last_grade", 7)
        } catch (e: Exception) { 7 }
    }

    enum class EssayMode {
        PHOTO_GRADING,
        TEXT_POLISH
    }
}
