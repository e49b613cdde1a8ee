/*
 * Calls SelectAudioStep again with the captured view model and changed flags, so that the
 * composable can be run again later.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.raltero.app.viewmodel.AudioImportViewModel

class SelectAudioStepRecomposer(
    private val viewModel: AudioImportViewModel,
    private val changedFlags: Int
) : (Composer?, Int) -> Unit {
    override fun invoke(
        composer: Composer?,
        changedFlags: Int
    ) {
        // The flags passed in are ignored. The stored flags, with the lowest bit set, go through
        // updateChangedFlags instead.
        SelectAudioStep(viewModel, composer, updateChangedFlags(this.changedFlags or 1))
    }
}
