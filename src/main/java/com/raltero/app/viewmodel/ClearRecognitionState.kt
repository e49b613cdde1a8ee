/*
 * Sets isRecognizing to false in uiState; the other fields are copied unchanged.
 */
package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.update

/**
 * 清除识别状态
 */
internal suspend fun LearningViewModel.clearRecognitionState() {
    uiState.update {
        it.copy(isRecognizing = false)
    }
}
