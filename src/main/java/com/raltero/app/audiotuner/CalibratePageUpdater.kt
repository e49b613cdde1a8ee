/*
 * Holds the arguments of a CalibratePage call and, when invoked with a Composer, repeats that call
 * with the same values, ignoring force and setting the lowest bit of changed.
 */
package com.raltero.app.audiotuner

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// 重组时以相同参数重新调用 CalibratePage
class CalibratePageUpdater(
    private val state: TunerUiState,
    private val micGranted: Boolean,
    private val onPlayTone: () -> Unit,
    private val onStartCalibration: () -> Unit,
    private val onSkip: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        CalibratePage(state, micGranted, onPlayTone, onStartCalibration, onSkip, composer, updateChangedFlags(changed or 1))
    }
}
