/*
 * Builds one fixed low-level noise frame, then feeds it to the ASR engine repeatedly while a stop
 * is pending.
 */
package com.raltero.app.viewmodel

import kotlinx.coroutines.isActive

suspend fun SessionViewModel.sendSilenceLoop(scope: kotlinx.coroutines.CoroutineScope) {
    // 生成低电平白噪声（模拟真实麦克风底噪，幅度限制在 ±400）
    val noiseFrame = ByteArray(6400)
    val rng = java.util.Random()
    var j = 0
    while (j < noiseFrame.size - 1) {
        // Each 2-byte pair is one little-endian 16-bit sample, for example a Gaussian draw of -1.5
        // gives -120 (bytes 0x88, 0xFF), and 6.0 gives 480, which is clamped to 400.
        val v = (rng.nextGaussian() * 80).toInt().coerceIn(-400, 400).toShort()
        noiseFrame[j] = (v.toInt() and 0xFF).toByte()
        noiseFrame[j + 1] = ((v.toInt() shr 8) and 0xFF).toByte()
        j += 2
    }
    // Loops only while a stop is requested and recording is still flagged, sending every 200 ms;
    // send exceptions are ignored.
    while (scope.isActive && stopRequested && _uiState.value.isRecording) {
        try {
            activeAsrEngine.sendAudio(noiseFrame)
        } catch (_: Exception) {}
        kotlinx.coroutines.delay(200)
    }
}
