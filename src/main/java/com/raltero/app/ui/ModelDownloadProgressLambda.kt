/*
 * Converts the state's 0–100 download percentage to a fraction, so 45 gives 0.45.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State

internal class ModelDownloadProgressLambda(
    private val uiState: State<VoiceprintUiState>
) : () -> Float {
    override fun invoke(): Float = uiState.value.modelDownloadProgress / 100f
}
