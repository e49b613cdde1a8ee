/*
 * Returns a callback that starts live analysis. Without microphone permission it only requests it,
 * and while analyzing is set it does nothing. Otherwise it clears extras and timing, then starts a
 * TunerAudioEngine whose snapshots go through startAnalysisStarted into state. The engine is
 * stored only when start reports success.
 */
package com.raltero.app.audiotuner

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

private fun AudioTunerScreenStartAnalysis(
    viewModel: AudioTunerViewModel,
    permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    micGranted: MutableState<Boolean>,
): Function0<Unit> =
    object : Function0<Unit> {
        override fun invoke() {
            if (!micGranted.value) {
                permissionLauncher.launch(arrayOf(Manifest.permission.RECORD_AUDIO))
                return
            }
            val current = viewModel.stateFlow.value
            if (current.analyzing) return
            // Without a measured noise floor, -60 dB is used.
            val floorDb = current.noiseFloorDb ?: -60.0
            viewModel.extras = emptyList()
            viewModel.startTimeMs = 0L
            viewModel.lastUpdateMs = 0L
            val engine = TunerAudioEngine()
            val ok = engine.start { snapshot ->
                viewModel.updateAndPersist(
                    viewModel.startAnalysisStarted(snapshot, floorDb)
                )
            }
            if (!ok) {
                viewModel.updateAndPersist(startAnalysisFailed)
                return
            }
            // The engine is kept only after a successful start, so the stop callback finds it
            // through viewModel.engine.
            viewModel.engine = engine
            viewModel.updateAndPersist(startAnalysisRunning)
        }
    }
