/*
 * Returns a callback that stops and clears the current engine, if there is one, then applies
 * stopAnalysis through updateAndPersist.
 */
package com.raltero.app.audiotuner

private fun AudioTunerScreenStopAnalysis(viewModel: AudioTunerViewModel): Function0<Unit> =
    object : Function0<Unit> {
        override fun invoke() {
            viewModel.engine?.stop()
            viewModel.engine = null
            viewModel.updateAndPersist(stopAnalysis)
        }
    }
