/*
 * Watches the Xingchen engine once a second while recording is active and the active engine is a
 * XingchenSttEngine. A DISCONNECTED state leads to a reconnect and a wait of up to 10s for the
 * link, until activeSegments passes maxAttempts. A FAILED state, or passing that limit, makes
 * eventLogger the active engine with asrMode local_zipformer and ends the monitor.
 */
package com.raltero.app.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.raltero.app.engine.SttEngineAdapter
import com.raltero.app.engine.XingchenSttEngine
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * startXingchenConnectionMonitor 的协程体
 */
internal suspend fun SessionViewModel.startXingchenConnectionMonitor1() {
        // 录音期间每秒检查一次星辰引擎的连接状态
        while (_uiState.value.isRecording && activeAsrEngine is XingchenSttEngine) {
            delay(1000)
            // When stopRequested is set and the engine is connected, the state checks are skipped
            // for this tick.
            if (stopRequested && activeAsrEngine.isConnected()) continue

            // Skip degradation while a call interruption is in progress and keep the cloud engine.
            if (callInProgress.get()) {
                Log.i("SessionViewModel", "Xingchen monitor: call interrupted, skip degrade, keep cloud engine")
                continue
            }

            // 状态驱动断连检测
            if (activeAsrEngine.state.value == SttEngineAdapter.ConnectionState.DISCONNECTED && _uiState.value.isRecording) {
                // activeSegments is not reset in this loop, so with maxAttempts 3 the fourth
                // disconnect in a recording falls back instead of reconnecting.
                activeSegments++  // 重连次数
                if (activeSegments <= maxAttempts) {
                    Log.w("SessionViewModel", "Xingchen ASR disconnected during recording, reconnecting (${activeSegments}/${maxAttempts})...")
                    stopRequested = false
                    delay(500)
                    // Any exception from disconnect is ignored so that connect() still runs.
                    try { activeAsrEngine.disconnect() } catch (_: Exception) {}
                    delay(300)
                    activeAsrEngine.connect()
                    // Wait for reconnection up to 10s (20×500ms)
                    for (i in 1..20) {
                        // If neither connected nor FAILED after 20 polls, the outer loop checks
                        // the state again on its next tick.
                        delay(500)
                        if (activeAsrEngine.isConnected()) {
                            stopRequested = true
                            Log.i("SessionViewModel", "Xingchen ASR reconnected successfully (attempt ${activeSegments})")
                            break
                        }
                        // Stopping early on FAILED lets the outer loop's FAILED branch fall back
                        // on a later tick.
                        if (activeAsrEngine.state.value == SttEngineAdapter.ConnectionState.FAILED) {
                            Log.e("SessionViewModel", "Xingchen ASR reconnect failed (state=FAILED)")
                            break
                        }
                    }
                } else {
                    Log.e("SessionViewModel", "Xingchen ASR reconnect limit reached ($maxAttempts), falling back to local")
                    try { activeAsrEngine.disconnect() } catch (_: Exception) {}
                    // eventLogger becomes the active engine, and the UI state shows the error and
                    // the new mode.
                    val fallbackEngine = eventLogger
                    activeAsrEngine = fallbackEngine
                    asrMode = "local_zipformer"

                    appendDiagLog("FALLBACK -> local_zipformer (星辰重连超限)")
                    // Notify user that ASR fell back to local
                    _uiState.update { it.copy(
                        error = "星辰ASR多次重连失败，已切换本地模型",
                        asrMode = "local_zipformer"
                    ) }

                    // The new engine is connected and kept alive before break ends the monitor.
                    activeAsrEngine.connect()
                    ensureSttConnectionAndKeepalive()
                    break
                }
            } else if (activeAsrEngine.state.value == SttEngineAdapter.ConnectionState.FAILED) {
                // 引擎进入 FAILED 状态，立即切换本地
                Log.e("SessionViewModel", "Xingchen ASR FAILED during recording, falling back to local")
                // A FAILED state falls back at once without using the reconnect count.
                try { activeAsrEngine.disconnect() } catch (_: Exception) {}
                val fallbackEngine = eventLogger
                activeAsrEngine = fallbackEngine
                asrMode = "local_zipformer"

                appendDiagLog("FALLBACK -> local_zipformer (星辰连接FAILED)")
                // Notify user that ASR fell back to local
                _uiState.update { it.copy(
                    error = "星辰语音识别连接失败，已自动切换到本地模式",
                    asrMode = "local_zipformer"
                ) }

                activeAsrEngine.connect()
                ensureSttConnectionAndKeepalive()
                break
            }
        }
    }
