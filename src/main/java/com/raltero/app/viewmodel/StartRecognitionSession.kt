/*
 * Marks recognition active before handing off to simulateOfflineRecognition for the session.
 */
package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.update

/**
 * 识别会话
 */
internal suspend fun LearningViewModel.startRecognitionSession() {
    uiState.update { it.copy(isRecognizing = true) }
    simulateOfflineRecognition()
}
