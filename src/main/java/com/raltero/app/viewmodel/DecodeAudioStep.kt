package com.raltero.app.viewmodel

import com.raltero.app.engine.AudioDecoder
import com.raltero.app.engine.ChunkFeeder
import com.raltero.app.engine.DecodeResult
import kotlinx.coroutines.flow.update

/**
 * Decode the audio at [uri], feeding the samples into the pipeline and
 * reporting decode progress.
 */
internal suspend fun AudioImportViewModel.decodeAudioStep(
    app: android.app.Application,
    uri: android.net.Uri,
    pipeline: ChunkFeeder
): DecodeResult =
    AudioDecoder.decode(
        app,
        uri,
        { samples, totalMs -> feedSamples(pipeline, samples, totalMs) },
        { decodedMs, totalMs -> reportDecodeProgress(decodedMs, totalMs) }
    )

/** Push decode progress onto the UI state flow. */
private fun AudioImportViewModel.reportDecodeProgress(decodedMs: Long, totalMs: Long) {
    // When the total duration is zero or negative, nothing is updated, so the previous progress
    // text and totals stay on screen.
    if (totalMs <= 0L) return
    AudioImportViewModel._uiState.update {
        // Whole seconds come from integer division; decodedMs 65400 and totalMs 180000 show "65s /
        // 180s".
        it.copy(
            transcribeMessage = "正在解码并转.. ${decodedMs / 1000}s / ${totalMs / 1000}s",
            decodeProgressMs = decodedMs,
            decodeTotalMs = totalMs
        )
    }
}

/**
 * Feed decoded PCM samples into the ChunkFeeder.
 */
private fun AudioImportViewModel.feedSamples(
    pipeline: ChunkFeeder,
    samples: ShortArray,
    totalMs: Long
) {
    pipeline.feed(samples)
}
