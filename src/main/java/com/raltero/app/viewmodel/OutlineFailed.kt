package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.update

private suspend fun PracticeViewModel.outlineFailed() {
    // Only errorMessage is replaced; any earlier outline stays in state.
    _uiState.update {
        it.copy(errorMessage = "提纲生成失败{e.message}")
    }
}
