/*
 * Copies each `TranscribeProgress` report's phase, current, total and message into the shared
 * import UI state, overwriting the previous values.
 */
package com.raltero.app.viewmodel

import com.raltero.app.engine.TranscribeProgress
import kotlinx.coroutines.flow.update

object SegmentProgressCallback : (TranscribeProgress) -> Unit {
        override fun invoke(progress: TranscribeProgress) {
    AudioImportViewModel._uiState.update { it.copy(transcribePhase = progress.phase, transcribeProgress = progress.current, transcribeTotal = progress.total, transcribeMessage = progress.message) }
}
    }
