package com.raltero.app.viewmodel

import com.raltero.app.engine.TranscribeProgress
import kotlinx.coroutines.flow.update

/**
 * Pipeline progress callback. Updates the UI state's phase, chunk counts
 * and status message.
 */
internal val PipelineProgressListener: (TranscribeProgress) -> Unit = { progress ->
    val phase = when (progress.phase) {
        // The transcribing phase is shown as the pipeline phase.
        "transcribing" -> "pipeline"
        else -> progress.phase
    }
    AudioImportViewModel._uiState.update {
        // Phase, chunk counts and message are replaced together in one update, so the shown counts
        // always match the shown message.
        it.copy(
            transcribePhase = phase,
            transcribeProgress = progress.current,
            transcribeTotal = progress.total,
            transcribeMessage = progress.message
        )
    }
}
