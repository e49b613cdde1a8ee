/*
 * Turns model-download progress fractions into a percentage message in the shared UI state.
 */
package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 模型下载进度回调：把进度比例换算成百分比，显示"正在下载转写模型... X%"。
 */
internal val locallyTranscribeProgress: (Float) -> Unit = { progress ->
    AudioImportViewModel.appScope.launch {
        // The update is launched on appScope, so callers need no coroutine. For example, progress
        // 0.456 gives 45.6, which toInt truncates to 45%.
        AudioImportViewModel._uiState.update {
            it.copy(transcribeMessage = "正在下载转写模型... ${(100 * progress).toInt()}%")
        }
    }
}
