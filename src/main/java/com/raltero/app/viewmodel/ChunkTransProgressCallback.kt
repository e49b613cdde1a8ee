/*
 * Writes chunked-transcription progress into the shared import UI state, one update per call.
 */
package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.update

/** 分段转写进度回调 */
object ChunkTransProgressCallback : (Int, Int, Float, String) -> Unit {
    override fun invoke(chunkIndex: Int, totalChunks: Int, uploadProgress: Float, phase: String) {
        // Upload percent appears only below 1f: 0.426 formats as 43; at 1f or more the text is
        // dropped.
        val uploadPct = if (uploadProgress < 1f) " 上传${"%.0f".format(uploadProgress * 100)}%" else ""
        AudioImportViewModel.uiStateFlow.update { it.copy(
            transcribeProgress = chunkIndex,
            transcribeTotal = totalChunks,
            transcribeMessage = "分段转写 $chunkIndex/$totalChunks$uploadPct $phase"
        ) }
    }
}
