/*
 * Callback that stores each chosen capture type string in the shared captureType state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class SetCaptureType(
    private val captureType: MutableState<String>,
) : Function1<String, Unit> {
    override operator fun invoke(it: String) {
        captureType.value = it
    }
}
