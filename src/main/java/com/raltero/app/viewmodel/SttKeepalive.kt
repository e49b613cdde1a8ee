/*
 * Waits for the active speech engine to connect by polling every 500 ms, up to 60 polls. Once it
 * connects, stopRequested is set. Local and Xingchen engines then return without a keepalive, and
 * any other engine gets dispatchJob replaced by a silence-sending loop. A FAILED state ends the
 * wait: a Xingchen engine is swapped for eventLogger in local mode and reconnected, while any
 * other engine clears stopRequested. If no poll sees a connection, a timeout error is posted to
 * the UI state.
 */
package com.raltero.app.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.raltero.app.engine.LocalSttEngine
import com.raltero.app.engine.SttEngineAdapter
import com.raltero.app.engine.XingchenSttEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun SessionViewModel.keepSttConnectionAlive() {
    // Wait for STT to connect
    // Poll up to 30 seconds (60 * 500ms)
    var attempts = 1
    // attempts runs 1..60, so the logged delay is attempts*500, e.g. 500ms when connected on the
    // first poll.
    while (attempts < 61) {
        delay(500)
        if (activeAsrEngine.isConnected()) {
            stopRequested = true
            Log.i("SessionViewModel", "STT connected (after ${attempts * 500}ms), engine=${activeAsrEngine.javaClass.simpleName}")
            // Local ASR mode: skip keepalive — no external silence noise needed
            if (activeAsrEngine is LocalSttEngine) {
                Log.i("SessionViewModel", "Local ASR mode: skip keepalive noise")
                return
            }
            if (activeAsrEngine is XingchenSttEngine) {
                Log.i("SessionViewModel", "Xingchen ASR mode: skip keepalive noise")
                return
            }
            if (activeAsrEngine is XingchenSttEngine) {
                Log.i("SessionViewModel", "Xingchen ASR mode: skip keepalive noise (real audio keeps connection alive)")
                return
            }
            // Cancels any earlier dispatch job so only one silence loop runs at a time.
            dispatchJob?.cancel()
            dispatchJob = viewModelScope.launch(Dispatchers.IO + eventChannel) {
                sendSilenceLoop(this)
            }
            return
        }
        // Check if STT failed permanently (no point waiting 30s for a failed engine)
        val sttState = activeAsrEngine.state.value
        if (sttState == SttEngineAdapter.ConnectionState.FAILED) {
            Log.e("SessionViewModel", "STT connect failed (state=FAILED), engine=${activeAsrEngine.javaClass.simpleName}")

            // Xingchen fallback to local: if cloud WS fails, switch to local Zipformer
            if (activeAsrEngine is XingchenSttEngine) {
                Log.w("SessionViewModel", "星辰ASR失败，回退到本地离线模型重试")
                try {
                    activeAsrEngine.disconnect()
                } catch (_: Exception) {}
                // Assigned before connect so both the connect and the follow-up check act on the
                // new engine.
                activeAsrEngine = eventLogger
                asrMode = "local_zipformer"
                _uiState.update { it.copy(error = "星辰语音识别连接失败，已自动切换到本地模式", selectedRole = "local_zipformer") }
                // Clears the notice after 3 s only if the error still mentions the Xingchen
                // failure, so a newer error is kept.
                viewModelScope.launch {
                    delay(3000)
                    if (_uiState.value.error?.contains("星辰语音") == true) {
                        _uiState.update { it.copy(error = null) }
                    }
                }
                activeAsrEngine.connect()
                // Hands off to ensureSttConnectionAndKeepalive and returns, so this loop stops
                // watching the old engine.
                ensureSttConnectionAndKeepalive()
                return
            }

            // Other engines give up here: stopRequested is reset and no timeout error is shown.
            stopRequested = false
            return
        }
        // Xingchen recovery: if DISCONNECTED after initial failure, try restart
        if (activeAsrEngine is XingchenSttEngine && activeAsrEngine.state.value == SttEngineAdapter.ConnectionState.DISCONNECTED && attempts > 1) {
            Log.w("SessionViewModel", "Xingchen ASR disconnected (likely 10007), attempting reconnect...")
            try { activeAsrEngine.disconnect() } catch (_: Exception) { }
            delay(500) // brief wait for reconnect handshake initiation
            activeAsrEngine.connect()
        }
        attempts++
    }

    // 30s passed without connecting
    Log.w("SessionViewModel", "STT connection timeout (waited 30s)")
    withContext(Dispatchers.Main) {
        _uiState.update { it.copy(error = "语音引擎连接超时，请检查网络后重试") }
    }
}
