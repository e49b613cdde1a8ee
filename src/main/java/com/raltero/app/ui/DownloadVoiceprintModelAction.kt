package com.raltero.app.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** 下载按钮的点击处理：未在下载时标记为下载中并在 IO 线程开始下载声纹模型 */
internal class DownloadVoiceprintModelAction(
    private val viewModel: VoiceprintViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val uiState = viewModel._uiState
        // A tap while a download is running is ignored, so it does not start a second download.
        if (!uiState.value.modelDownloading) {
            uiState.value = uiState.value.copy(
                message = null,
                modelDownloading = true,
                modelDownloadProgress = 0
            )
            // The download runs on the IO dispatcher to keep file work off the main thread.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.downloadModelFiles(context)
            }
        }
    }
}
