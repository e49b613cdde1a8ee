package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.update

/**
 * Sets the STT connection timeout error on the UI state.
 */
class ConnectSttTimeoutUpdate(private val viewModel: PracticeViewModel) {
    /**
     * Replaces any existing error. ConnectSttJob calls this on the Main dispatcher.
     */
    fun update() {
        viewModel.uiStateFlow.update {
            it.copy(errorMessage = "本地语音引擎初始化超时，请重试")
        }
    }
}
