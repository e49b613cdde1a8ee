/*
 * Supplies the current enhanceProgress, reading the shared state fresh on every call instead of
 * capturing it once.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.viewmodel.AudioImportUiState

internal class EnhanceProgressProvider(
    private val state: State<AudioImportUiState>
) : () -> Float {
    override fun invoke(): Float = state.value.enhanceProgress
}
