/*
 * Flags recognition as started, then runs the same simulated recognition as
 * startRecognitionSession, even for online video.
 */
package com.raltero.app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.update

/**
 * 在线识别（网络视频时）
 */
internal suspend fun LearningViewModel.startOnlineRecognition() {
    Log.i("LearningVM", "startOnlineRecognition: using simulated recognition for online URL")
    uiState.update { it.copy(isRecognizing = true) }
    // 在线模式暂用模拟数据
    simulateOfflineRecognition()
}
