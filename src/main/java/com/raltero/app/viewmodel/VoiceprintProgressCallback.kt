/*
 * Maps voiceprint model download progress onto the bar's second half: 80 becomes 90.
 */
package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.update

class VoiceprintProgressCallback(private val vm: SessionViewModel) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        vm._uiState.update { it.copy(modelDownloadProgress = progress / 2 + 50) }
    }
}
