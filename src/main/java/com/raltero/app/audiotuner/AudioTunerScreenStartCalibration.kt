/*
 * Returns a callback that launches startCalibration on the IO dispatcher in the view model's
 * scope, but only when the microphone is granted and calibrating is false. Without permission it
 * requests RECORD_AUDIO instead.
 */
package com.raltero.app.audiotuner

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private fun AudioTunerScreenStartCalibration(
    viewModel: AudioTunerViewModel,
    permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    micGranted: MutableState<Boolean>,
): Function0<Unit> =
    object : Function0<Unit> {
        override fun invoke() {
            if (micGranted.value) {
                if (!viewModel.stateFlow.value.calibrating) {
                    viewModel.viewModelScope.launch(Dispatchers.IO) { startCalibration(viewModel) }
                }
            } else {
                permissionLauncher.launch(arrayOf(Manifest.permission.RECORD_AUDIO))
            }
        }
    }
