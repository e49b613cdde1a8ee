/*
 * Sets the UI state's error message for a failed review generation.
 */
package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.update

private suspend fun PracticeViewModel.reviewFailed() {
    uiStateFlow.update {
        it.copy(errorMessage = "点评生成失败{e.message}")
    }
}
