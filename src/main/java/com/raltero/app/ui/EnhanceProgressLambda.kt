/*
 * Gives a progress indicator the current enhancement progress, reading the shared state on each
 * call.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.viewmodel.AudioImportUiState

class EnhanceProgressLambda(private val uiState: State<AudioImportUiState>) : () -> Float {
    override fun invoke(): Float {
        return uiState.value.enhanceProgress
    }
}
