/*
 * Writes model download progress, as a percentage, into the shared transcription status text.
 */
package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 模型下载进度回调，把下载百分比写入转写状态文本。
 */
internal object ModelDownloadProgressReporter : (Float) -> Unit {
    override fun invoke(progress: Float) {
        // Launches on appScope without blocking; toInt truncates, so 0.456 shows 45%.
        AudioImportViewModel.appScope.launch {
            AudioImportViewModel.uiStateFlow.update {
                it.copy(
                    transcribeMessage = "正在下载转写模型... ${(progress * 100).toInt()}%"
                )
            }
        }
    }
}
