/*
 * Pushes enhancement progress and the stage label into the shared import UI state.
 */
package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.update

internal fun reportEnhanceProgress(progress: Float, stage: String) {
    AudioImportViewModel.uiStateFlow.update { it.copy(enhanceProgress = progress, enhanceStage = stage) }
}
