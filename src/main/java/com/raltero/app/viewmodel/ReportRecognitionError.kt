/*
 * Puts the exception's message into uiState.error; a null message appears as the text "null".
 */
package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.update

/**
 * 报告识别错误
 */
internal suspend fun LearningViewModel.reportRecognitionError(e: Exception) {
    uiState.update {
        it.copy(error = "识别出错: ${e.message}")
    }
}
