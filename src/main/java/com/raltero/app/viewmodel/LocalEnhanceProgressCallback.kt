/*
 * Copies the local enhancement progress and stage name into the shared import UI state on each
 * call.
 */
package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.update

/** 进度回调 */
object LocalEnhanceProgressCallback : (Float, String) -> Unit {
    override fun invoke(progress: Float, stage: String) {
        AudioImportViewModel.uiStateFlow.update { it.copy(
            enhanceProgress = progress,
            enhanceStage = stage
        ) }
    }
}
