/*
 * Streams a WAV asset into the active speech-recognition engine at real-time pace, so that
 * recorded audio behaves like a live microphone. It first connects and polls for the connection.
 * Once connected, it feeds 200 ms chunks until the stream ends, `suggestionsPaused` is cleared or
 * the coroutine is cancelled. It then finishes recognition on the main thread. If no connection is
 * made, it reconfigures the engine and falls back to `simulateOfflineRecognition`.
 */
package com.raltero.app.viewmodel

import com.raltero.app.engine.SttEngineAdapter
import com.raltero.app.engine.XingchenSttEngine
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

internal suspend fun LearningViewModel.startRecognitionWav(wavAsset: String) {
    try {
        android.util.Log.i("LearningVM", "startRecognition: calling activeSttEngine.connect()...")
        // 连接STT引擎，等待连接结果
        activeAsrEngine?.connect()
        var connected = false
        var connectAttempts = 1
        // 等待连接：最多16次，每次间隔500ms
        while (connectAttempts < 17) {
            kotlinx.coroutines.delay(500)
            android.util.Log.i("LearningVM", "Waiting for STT connection... attempt=${connectAttempts}, connected=${activeAsrEngine?.isConnected()}")
            if (activeAsrEngine?.isConnected() == true) {
                connected = true
                break
            }
            // Only a `XingchenSttEngine` in FAILED state ends polling early; other engines keep
            // polling until the limit.
            if (activeAsrEngine?.state?.value == SttEngineAdapter.ConnectionState.FAILED && activeAsrEngine is XingchenSttEngine) {
                android.util.Log.w("LearningVM", "星辰ASR连接失败")
                break
            }
            connectAttempts++
        }
        if (connected) {
            // 模拟音频流（发送WAV音频数据分片，模拟实时录音）
            suggestionsPaused = true
            val wavStream = getApplication<android.app.Application>().assets.open(wavAsset)
            try {
            val wavHeader = ByteArray(44)
            // Consumes the 44-byte header so that only sample bytes reach the engine.
            wavStream.read(wavHeader) // 跳过WAV头
            val chunkSize = 3200 // 100ms @ 16kHz 16bit mono = 3200 bytes → 使用200ms块=6400字节
            val buffer = ByteArray(chunkSize * 2) // 200ms 块
            var totalBytesRead = 0
            val startTimeMs = System.currentTimeMillis()
            while (suggestionsPaused && currentCoroutineContext().isActive) {
                // 手机暂停时不喂音频
                if (uiState.value.phonePaused) {
                    kotlinx.coroutines.delay(200)
                    continue
                }
                val bytesRead = wavStream.read(buffer)
                if (bytesRead <= 0) break
                var audio = buffer
                // A short final read is trimmed so that leftover bytes from the previous chunk are
                // not fed again.
                if (bytesRead < audio.size) {
                    audio = audio.copyOf(bytesRead)
                }
                activeAsrEngine?.feedAudio(audio)
                totalBytesRead += bytesRead
                // 按实时速率（32000字节/秒）计算下一段的延迟
                val elapsedMs = System.currentTimeMillis() - startTimeMs
                // Pacing follows bytes sent at 32000 bytes per second: after three 6400-byte
                // chunks the target is 19200 bytes, or 600 ms. If 550 ms have elapsed, the next
                // delay is 50 ms.
                val targetMs = (totalBytesRead.toLong() * 1000) / 32000
                val delayMs = targetMs - elapsedMs
                if (delayMs > 0) kotlinx.coroutines.delay(delayMs)
            }
            } finally {
                wavStream.close()
            }
            // Skips `finish` when `suggestionsPaused` was cleared elsewhere during streaming.
            if (suggestionsPaused) {
                try {
                    activeAsrEngine?.finish()
                } catch (e: Throwable) {
                    android.util.Log.e("LearningVM", "activeSttEngine.finish() error (caught Throwable): ${e.message}", e)
                }
                // 在主线程完成识别收尾
                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                    onRecognitionFinished()
                }
            }
        } else {
            // 未连上→降级到模拟模式
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                configureAsrEngine()
            }
            simulateOfflineRecognition()
        }
    } catch (e: kotlinx.coroutines.CancellationException) {
        // 正常取消，忽略
    } catch (e: Exception) {
        // 在主线程处理识别错误
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            onRecognitionError(e)
        }
    }
}
