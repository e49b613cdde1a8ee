/*
 * Logs a warning and sets errorMessage on the UI state to a fixed text; it implements () -> Unit,
 * so it can be passed wherever a no-argument callback is expected.
 */
package com.raltero.app.viewmodel

import android.util.Log

import kotlinx.coroutines.flow.update

internal class TtsUnavailableCallback(private val viewModel: PracticeViewModel) : () -> Unit {
    override fun invoke() {
        Log.w(viewModel.tag, "TTS unavailable event received, Android TTS + TeleAI both failed")
        viewModel.uiStateFlow.update {
            it.copy(
                errorMessage = "语音合成不可用：Android语音引擎未就绪且星辰TTS合成失败，请在设语音引擎中选择星辰TTS（云端）"
            )
        }
    }
}
