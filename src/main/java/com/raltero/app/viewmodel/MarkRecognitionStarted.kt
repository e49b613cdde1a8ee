/*
 * Sets isRecognizing to true in uiState through an atomic copy update.
 */
package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.update

/**
 * 标记识别已启动
 */
internal suspend fun LearningViewModel.markRecognitionStarted() {
    uiState.update { it.copy(isRecognizing = true) }
}
