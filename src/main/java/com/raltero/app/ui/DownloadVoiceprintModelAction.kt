/*
 * Click handler that does nothing while a download is marked as running. Otherwise it clears the
 * error, resets progress in the shared state, then asks the view model to download.
 */
package com.raltero.app.ui

import android.content.Context

/** 下载按钮的点击处理：未在下载时标记为下载中并在 IO 线程开始下载声纹模型 */
internal class DownloadVoiceprintModelAction(
    private val viewModel: VoiceprintViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val uiState = viewModel._state
        if (!uiState.value.modelDownloading) {
            // The flag is set before the call, so the card switches to its progress view at once.
            uiState.value = uiState.value.copy(
                errorMessage = null,
                modelDownloading = true,
                modelDownloadProgress = 0
            )
            viewModel.downloadVoiceprintModel(context)
        }
    }
}
