/*
 * Shows which failed segment is being re-transcribed locally and how far decoding has got.
 */
package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.update

/**
 * 逐段重试回调：本地转写某段失败时显示补转进度。
 */
internal fun locallyTranscribeRetryStatus(
    retryIdx: Int, failedIndices: List<Int>, decodedMs: Long, totalMs: Long
) {
    // retryIdx is zero-based and times are cut to whole seconds. For example, retryIdx 1 with 3
    // failed indices, 12500 ms of 60000 ms shows 2/3 and 12s/60s.
    AudioImportViewModel._uiState.update {
        it.copy(
            transcribeMessage = "本地补转第 ${retryIdx + 1}/${failedIndices.size}段 " +
                "解码${decodedMs / 1000}s/${totalMs / 1000}s"
        )
    }
}
