package com.raltero.app.viewmodel

import com.raltero.app.data.AiGuideResult

import kotlinx.coroutines.flow.update

/**
 * AI guide scene detection UI update.
 * Sets scene info and modelReady state.
 */
class SceneDetectUpdate(private val viewModel: PracticeViewModel, private val result: AiGuideResult) {
    fun update() {
        // A missing id or name falls back to a default. modelReady becomes true even when both are
        // null.
        viewModel.uiState.update { s ->
            s.copy(
                detectedSceneId = result.sceneId ?: "other",
                detectedSceneName = result.sceneName ?: "通用沟通",
                modelReady = true
            )
        }
    }
}
