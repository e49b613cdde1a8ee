/*
 * Returns a callback that applies skipCalibration to the view model through updateAndPersist.
 */
package com.raltero.app.audiotuner

private fun AudioTunerScreenSkipCalibration(viewModel: AudioTunerViewModel): Function0<Unit> =
    object : Function0<Unit> {
        override fun invoke() {
            viewModel.updateAndPersist(skipCalibration)
        }
    }
