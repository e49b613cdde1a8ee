/*
 * Maps realtime model download progress onto the bar's first half: 80 becomes 40.
 */
package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.update

class RealtimeProgressCallback(private val vm: SessionViewModel) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        vm._uiState.update { it.copy(modelDownloadProgress = progress / 2) }
    }
}
