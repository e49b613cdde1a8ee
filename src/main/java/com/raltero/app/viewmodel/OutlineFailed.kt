/*
 * Puts a fixed outline-failure message into the UI state's error field.
 */
package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun PracticeViewModel.outlineFailed() {
    uiStateFlow.update {
        it.copy(errorMessage = "提纲生成失败")
    }
}
