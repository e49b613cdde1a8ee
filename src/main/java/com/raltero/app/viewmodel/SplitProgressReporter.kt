package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.update

/** 分段切分进度回调（供 [AudioImportViewModel.processAudioUriWithXingchenSegmented] 使用）。 */
internal val SplitProgressReporter = { current: Int, total: Int, phase: String ->
    AudioImportViewModel.uiStateFlow.update { it.copy(
        transcribeMessage = (if (phase.isNotBlank()) phase else "正在切分大音频文件") +
            if (total > 1) " ($current/$total)" else ""
    ) }
}
