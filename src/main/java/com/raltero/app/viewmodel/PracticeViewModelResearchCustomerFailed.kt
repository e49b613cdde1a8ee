/*
 * Ends research loading and sets a fixed failure message in UI state.
 */
package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.update

/**
 * 调研失败时结束调研状态并写入错误提示。
 */
internal fun PracticeViewModel.markResearchFailed() {
    uiStateFlow.update { it.copy(researchLoading = false, researchError = "调研失败") }
}
