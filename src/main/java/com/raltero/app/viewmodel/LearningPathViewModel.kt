/*
 * Drives a learning-path screen: a StateFlow of PathUiState holds the chosen grade and subject,
 * and generatePath reads them, sets the loading flag and asks a lazily built AI engine for a path
 * on the IO dispatcher. The returned path or an error message then clears the loading flag in that
 * same state, which the UI observes. When a configured text provider exists, the engine also gets
 * a universal client.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.data.TokenHubAiClient
import com.raltero.app.engine.LearningPath
import com.raltero.app.engine.SyncAiEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 学习路径 ViewModel
 */
class LearningPathViewModel(application: Application) : AndroidViewModel(application) {
    private val TAG = "LearningPathVM"
    /**
     * Built on the first generatePath call. If reading the provider config or building the
     * universal client throws, the message is logged and the engine is kept without that client.
     */
    private val aiEngine by lazy {
        SyncAiEngine(TokenHubAiClient(
            com.raltero.app.cloud.SecureApiKeyHolder.getCachedKey(),
        ).apply { setAppContext(getApplication()) }, null)
            .also {
                try {
                    val textConfig = com.raltero.app.engine.AiProviderManager.textConfigState.value
                    // The universal client is attached only when the config is marked configured
                    // and its key is not blank.
                    if (textConfig.isConfigured && textConfig.apiKey.isNotBlank()) {
                        val universalClient = com.raltero.app.engine.UniversalAiClient(
                            com.raltero.app.data.AiProviderConfig.fromTextConfig(textConfig))
                        it.universalClient = universalClient
                    }
                } catch (e: Exception) { Log.w(TAG, "UniversalAiClient setup failed: ${e.message}") }
            }
    }

    data class PathUiState(
        val isLoading: Boolean = false,
        val path: LearningPath? = null,
        val error: String? = null,
        val selectedGrade: Int = 7,
        val selectedSubject: String = "数学",
        val selectedGoal: String = "math"
    )

    /**
     * Each update copies the latest value, so fields that are not named keep their earlier values.
     */
    private val _state = MutableStateFlow(PathUiState())
    val state = _state.asStateFlow()

    fun selectGrade(grade: Int) { _state.value = _state.value.copy(selectedGrade = grade) }

    fun selectSubject(subject: String) { _state.value = _state.value.copy(selectedSubject = subject) }

    fun generatePath() {
        val weakPointNames: List<String> = emptyList()
        val strongPointNames: List<String> = emptyList()

        val current = _state.value
        // The snapshot taken above fixes the grade and subject for this request, even if the
        // selection changes while it runs.
        _state.value = current.copy(isLoading = true, path = null, error = null)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val path = aiEngine.generateLearningPath(
                    grade = current.selectedGrade,
                    subject = current.selectedSubject,
                    weakPoints = weakPointNames,
                    strongPoints = strongPointNames,
                    goal = "basic"
                )
                // A result counts as failed only when it has an error and no stages. A path with
                // stages is shown even if it also carries an error.
                if (path.error != null && path.stages.isEmpty()) {
                    _state.value = _state.value.copy(isLoading = false, error = path.error)
                } else {
                    _state.value = _state.value.copy(isLoading = false, path = path)
                }
            } catch (e: Exception) {
                Log.e(TAG, "generatePath error: ${e.message}")
                _state.value = _state.value.copy(isLoading = false, error = "生成学习路径失败: ${e.message}")
            }
        }
    }
}
