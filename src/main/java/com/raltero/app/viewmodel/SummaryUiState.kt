package com.raltero.app.viewmodel

/** 沟通总结 AI 引擎状态 */
data class SummaryUiState(
    val isEngineReady: Boolean = false
)
