/*
 * Keeps sttReady in step with the STT engine's connection state and shows an error when the engine
 * fails. It polls every 500 ms until an engine exists, then collects that engine's state.
 */
package com.raltero.app.viewmodel

import android.util.Log

import com.raltero.app.engine.SttEngineAdapter.ConnectionState

import kotlinx.coroutines.flow.update

internal class SttConnectionWaitJob(private val viewModel: PracticeViewModel) {
    suspend fun run() {
        // Wait until the STT engine has been created
        var stt = viewModel.activeSttEngine
        while (stt == null) {
            kotlinx.coroutines.delay(500)
            stt = viewModel.activeSttEngine
        }
        // The engine is captured once, so a later replacement of activeSttEngine is not observed
        // here; states other than CONNECTED and FAILED leave sttReady unchanged.
        stt.connectionState.collect { state: ConnectionState ->
            when (state) {
                ConnectionState.CONNECTED -> {
                    Log.i(viewModel.tag, "STT connected, sttReady=true")
                    viewModel.sttReady = true
                }
                ConnectionState.FAILED -> {
                    Log.e(viewModel.tag, "STT connection error, sttReady=false")
                    viewModel.sttReady = false
                    // The UI error update runs on the Main dispatcher.
                    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                        viewModel.uiState.update { it.copy(error = "语音识别引擎初始化失败，请手动启动体验") }
                    }
                }
                else -> { }
            }
        }
    }
}
