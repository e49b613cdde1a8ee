/*
 * Records up to ten seconds of 16 kHz mono 16-bit microphone audio for extracting the user's own
 * voiceprint. The suspend function first makes sure the extractor is ready, then opens an
 * AudioRecord, stores it in recorder and sets the shared recording flag, and returns once a read
 * thread has started. That thread fills a PCM buffer until recording is cleared, either from
 * elsewhere or by a ten-second timer thread. A long-enough capture is then handed to
 * processRecordedVoiceprint on the IO dispatcher, and every failure path writes an error message
 * into state.
 */
package com.raltero.app.ui

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.raltero.app.RalteRoApp
import com.raltero.app.engine.voiceprint.VoiceprintExtractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Start 10-second voice recording to extract "my" voiceprint.
 *
 * Marked with `recording = true` so the AudioRecord read loop keeps running
 * until it is cleared. Auto-stops at 10 seconds.
 */
// ── "我的声纹" recording ────────────────────────────────────────────────────

internal suspend fun VoiceprintViewModel.startRecordingMyVoiceprint() {
    try {
        val app = RalteRoApp.instance

        if (!VoiceprintExtractor.isInitialized) {
            withContext(Dispatchers.IO) {
                VoiceprintExtractor.initialize(app)
            }
        }

        // Checked again because initialize can leave the extractor unready, and in that case no
        // recorder is opened.
        if (!VoiceprintExtractor.isInitialized) {
            _state.value = _state.value.copy(isRecording = false, errorMessage = "失败：声纹提取器初始化失败")
            return
        }

        // Calculate the minimum buffer size, with 2x safety margin
        val minBufferSize = AudioRecord.getMinBufferSize(
            16000,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT
        )
        // Doubling the minimum gives headroom and also sets the largest chunk each read call asks
        // for.
        val bufferSize = minBufferSize * 2

        @Suppress("MissingPermission")
        val audioRecord = AudioRecord(
            MediaRecorder.AudioSource.MIC,
            16000,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            bufferSize
        )

        // A recorder that fails to construct is released before returning, and the message points
        // the user at the recording permission.
        if (audioRecord.state != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release()
            _state.value = _state.value.copy(
                isRecording = false,
                errorMessage = "失败：麦克风初始化失败，请检查录音权限"
            )
            return
        }

        recorder = audioRecord
        // Must be set before the read thread starts, or its loop would exit at once.
        recording = true

        // 10 seconds at 16000 Hz = 160,000 samples * 2 bytes = 320,000 bytes
        val targetBytes = (10.0 * 16000 * 2).toInt()
        val pcm = ByteArray(targetBytes)
        var total = 0

        _state.value = _state.value.copy(
            isRecording = true,
            recordingMessage = "正在录制...请朗读示例语句约10秒（可提前手动停止）",
            errorMessage = null
        )

        // Start audio recording in background thread
        audioRecord.startRecording()
        val readThread = Thread {
            try {
                while (recording && total < targetBytes) {
                    // Caps each read at the space left, e.g. total 318000 with bufferSize 2560
                    // gives maxRead 2000, filling pcm exactly to 320000.
                    val maxRead = minOf(bufferSize, pcm.size - total)
                    val read = audioRecord.read(pcm, total, maxRead)
                    // Zero or a negative error code ends the loop instead of spinning.
                    if (read <= 0) break
                    total += read
                }
                audioRecord.stop()
            } catch (error: Exception) {
                Log.e(TAG, "Recording failed: ${error.message}", error)
            }

            // Once reading ends, hand the captured audio over for processing
            if (total >= 16000) {
                // Trims the buffer to the bytes actually read.
                val recorded = pcm.copyOf(total)
                viewModelScope.launch(Dispatchers.IO) {
                    processRecordedVoiceprint(app, recorded)
                }
            } else {
                _state.value = _state.value.copy(
                    isRecording = false,
                    errorMessage = "失败：录音太短，请至少录制 1 秒"
                )
            }
        }
        readThread.start()

        // Auto-stop after 10 seconds (runs in parallel)
        Thread {
            Thread.sleep(10_000)
            // The identity check keeps an old timer from stopping a later recording that replaced
            // recorder.
            if (recording && recorder === audioRecord) {
                recording = false
            }
        }.start()
    } catch (error: Exception) {
        Log.e(TAG, "startRecordingMyVoiceprint failed: ${error.message}", error)
        _state.value = _state.value.copy(isRecording = false, errorMessage = "失败：${error.message}")
        recording = false
    }
}
