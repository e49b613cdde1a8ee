/*
 * Downloads the required realtime ASR model and then the optional voiceprint model, mirroring
 * progress and completion into the UI state. A realtime failure ends the whole process early,
 * while a voiceprint failure is only logged. Only full completion clears needsModelDownload.
 */
package com.raltero.app.viewmodel

import android.content.Context
import android.util.Log
import com.raltero.app.engine.asr.ModelManager
import kotlinx.coroutines.flow.update

/**
 * 启动模型下载协程
 */
suspend fun SessionViewModel.startModelDownloadCoroutine(context: Context) {
    // Every exit path, including the catch, clears modelDownloading, so the UI never stays
    // stuck in the downloading state.
    try {
        _uiState.update { it.copy(
            modelDownloading = true,
            modelDownloadProgress = 0,
        ) }

        // 下载实时ASR模型（必须）
        Log.i("SessionViewModel", "\u5f00\u59cb\u4e0b\u8f7d\u5b9e\u65f6ASR\u6a21\u578b...")
        // Both downloads write the same modelDownloadProgress field, so the voiceprint download's
        // reports overwrite the value the realtime download left.
        val asrResult = ModelManager.downloadModel(context, "realtime") { progress ->
            _uiState.update { it.copy(modelDownloadProgress = progress) }
        }
        if (asrResult.isFailure) {
            val ex = asrResult.exceptionOrNull()
            Log.e("SessionViewModel", "\u5b9e\u65f6ASR\u6a21\u578b\u4e0b\u8f7d\u5931\u8d25: ${ex?.message}")
            _uiState.update { it.copy(
                modelDownloading = false,
                modelDownloadProgress = 0,
            ) }
            // Returning here skips the voiceprint download and leaves needsModelDownload
            // unchanged.
            return
        }

        // 下载声纹模型（可选，失败不影响基本功能）
        Log.i("SessionViewModel", "\u5f00\u59cb\u4e0b\u8f7d\u58f0\u7eb9\u6a21..")
        val spkResult = ModelManager.downloadModel(context, "voiceprint") { progress ->
            _uiState.update { it.copy(modelDownloadProgress = progress) }
        }
        if (spkResult.isFailure) {
            val ex = spkResult.exceptionOrNull()
            Log.w("SessionViewModel", "\u58f0\u7eb9\u6a21\u578b\u4e0b\u8f7d\u5931\u8d25: ${ex?.message}\uff08\u975e\u963b\u585e\uff0cASR\u4ecd\u53ef\u4f7f\u7528\uff09")
        }

        // Reached whether or not the voiceprint download succeeded, and it is the only place that
        // clears needsModelDownload and sets progress to 100.
        _uiState.update { it.copy(
            needsModelDownload = false,
            modelDownloading = false,
            modelDownloadProgress = 100,
        ) }
        Log.i("SessionViewModel", "\u6a21\u578b\u4e0b\u8f7d\u5b8c\u6210")
    } catch (e: Exception) {
        Log.e("SessionViewModel", "ASR\u6a21\u578b\u4e0b\u8f7d\u5f02\u5e38: ${e.message}", e)
        _uiState.update { it.copy(
            modelDownloading = false,
            modelDownloadProgress = 0,
        ) }
    }
}
