package com.raltero.app.viewmodel

import android.util.Log

import com.raltero.app.engine.SttEngineAdapter

/**
 * Connects the local STT engine, waiting up to 30s for it to become ready.
 */
class ConnectSttJob(private val viewModel: PracticeViewModel) {
    suspend fun run() {
        try {
            // Connect the engine if it is not connected yet
            if (!viewModel.activeSttEngine!!.isConnected()) {
                viewModel.activeSttEngine!!.connect()
            }

            // Poll STT connection status (500ms interval, max 30s / 60 iterations)
            var attempts = 1
            // attempts runs from 1 to 60, so the logged time is attempts × 500, e.g. 60 → 30000
            // ms.
            while (attempts < 61) {
                kotlinx.coroutines.delay(500)
                if (viewModel.activeSttEngine!!.isConnected()) {
                    viewModel.sttReady = true
                    Log.i(viewModel.tag, "Local STT ready (after ${attempts * 500}ms)")
                    return
                }
                if (viewModel.activeSttEngine!!.connectionState.value == SttEngineAdapter.ConnectionState.FAILED) {
                    Log.e(viewModel.tag, "Local STT init failed, stop waiting")
                    // FAILED ends the wait early but still falls through to the timeout error
                    // below.
                    break
                }
                attempts++
            }
            // Reached on both timeout and FAILED, and both show the same error.
            Log.w(viewModel.tag, "Local STT connection timeout (waited 30s)")
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                ConnectSttTimeoutUpdate(viewModel).update()
            }
        } catch (e: Exception) {
            Log.e(viewModel.tag, "STT connect error: ${e.message}")
        }
    }
}
