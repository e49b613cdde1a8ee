package com.raltero.app.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.engine.AudioDecoder

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SessionViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Inject audio from a file.
     * Bypasses real-time recording — sends decoded PCM through the same ASR + voiceprint pipeline.
     */
    fun injectLiveAudioFile(filePath: String) {
        viewModelScope.launch {
            try {
                val file = java.io.File(filePath)
                if (!file.exists()) {
                    Log.e("SessionViewModel", "injectLiveAudio: file not found: $filePath")
                    return@launch
                }

                // Decode to PCM16 16kHz mono
                val result = AudioDecoder.decode(file)
                // A failed decode is handled the same way as a decode that produced no bytes.
                val pcmBytes = if (result.success) result.pcmBytes else ByteArray(0)
                if (pcmBytes.isEmpty()) {
                    Log.e("SessionViewModel", "injectLiveAudio: failed to read PCM")
                    return@launch
                }

                Log.i("SessionViewModel", "injectLiveAudio: read ${pcmBytes.size} bytes PCM from $filePath")

                // Initialize SpeakerRegistry if needed
                if (!speakerRegistry.isInitialized) {
                    speakerRegistry.initialize(getApplication())
                }
                // The registry is reset even right after initialization, so speakers from earlier
                // audio do not carry over.
                speakerRegistry.reset()

                // Reset recording state for fresh start
                stopRequested = false

                // Select and connect the ASR engine
                selectAsrEngine()
                Log.i("SessionViewModel", "injectLiveAudio: asrMode=$asrMode, engine=${activeAsrEngine.javaClass.simpleName}")
                activeAsrEngine.connect()

                // Wait for primary STT engine to connect
                var connectWait = 0
                // This polls at most 60 times at 500 ms each, so the wait is capped at 30 s.
                while (!activeAsrEngine.isConnected && connectWait < 60) {
                    kotlinx.coroutines.delay(500)
                    connectWait++
                }

                // Fallback: if primary engine failed after 30s, try local Zipformer directly
                if (!activeAsrEngine.isConnected) {
                    Log.w("SessionViewModel", "injectLiveAudio: primary STT not connected after 30s, trying local fallback")
                    // The engine and the mode are both replaced, so every later chunk, finish()
                    // call and log line in this run uses the fallback.
                    activeAsrEngine = eventLogger
                    asrMode = "local_zipformer"
                    activeAsrEngine.connect()
                    var fallbackWait = 0
                    while (!activeAsrEngine.isConnected && fallbackWait < 60) {
                        kotlinx.coroutines.delay(500)
                        fallbackWait++
                    }
                }

                // Any early return before this point leaves isRecording untouched, because it is
                // only set further down.
                if (!activeAsrEngine.isConnected) {
                    Log.e("SessionViewModel", "injectLiveAudio: all STT engines failed to connect")
                    return@launch
                }

                stopRequested = true
                Log.i("SessionViewModel", "injectLiveAudio: STT connected, starting audio injection")

                _uiState.update { it.copy(isRecording = true) }
                // These are cleared before the first chunk so that sequence numbering restarts at
                // 0 for this file.
                activeRequests.clear()
                pendingResults.clear()
                sequenceNumber.set(0)

                // Feed PCM through the same pipeline as real recording (200ms chunks at 16kHz)
                val chunkBytes = 6400  // 200ms of PCM16 16kHz mono
                val totalBytes = pcmBytes.size
                var offset = 0
                var chunkCount = 0
                // Each chunk is 6400 bytes, which is 16000 samples/s × 2 bytes × 0.2 s. The last
                // chunk may be shorter: for example, 16000 bytes gives chunks of 6400, 6400 and
                // 3200.
                while (offset < totalBytes) {
                    val end = minOf(offset + chunkBytes, totalBytes)
                    val chunk = pcmBytes.copyOfRange(offset, end)

                    // A failed send is only logged. The same chunk still reaches speakerRegistry
                    // and audioChunks, and the loop keeps going.
                    try { activeAsrEngine.sendAudio(chunk) } catch (e: Exception) {
                        Log.w("SessionViewModel", "injectLiveAudio: sendAudio error: ${e.message}")
                    }
                    speakerRegistry.feedAudio(chunk)
                    audioRecorder.audioChunks.tryEmit(chunk)
                    chunkCount++

                    // Simulate real-time: 200ms per chunk
                    kotlinx.coroutines.delay(200)
                    offset += chunkBytes
                }

                // This assumes every chunk is a full 200 ms. With 16000 bytes that is 3 chunks,
                // logged as 600 ms, although the audio lasts 500 ms.
                Log.i("SessionViewModel", "injectLiveAudio: injection done, $chunkCount chunks, ${chunkCount * 200}ms simulated")

                // Finish ASR to flush remaining audio
                try { activeAsrEngine.finish() } catch (e: Exception) {}

                // Wait for final ASR results + voiceprint identification + scene detection
                kotlinx.coroutines.delay(5_000)

                val state = _uiState.value
                Log.i("SessionViewModel", "injectLiveAudio: FINAL STATE - " +
                    "sceneId=${state.sceneId}, sceneName=${state.sceneName}, " +
                    "sceneDetected=${state.sceneDetected}, proLabel=${state.proLabel}, " +
                    "cliLabel=${state.cliLabel}, confirmedRoles=${state.confirmedRoles}, " +
                    "messages=${state.messages.size}, " +
                    "selectedRole=${state.selectedRole}, selectedRoleLabel=${state.selectedRoleLabel}")

                _uiState.update { it.copy(isRecording = false) }
            } catch (e: Exception) {
                Log.e("SessionViewModel", "injectLiveAudio failed: ${e.message}", e)
                // isRecording is cleared on both the success path and the failure path.
                _uiState.update { it.copy(isRecording = false) }
            }
        }
    }

    // ─── Config Loading ───

    private fun loadAsrEngineConfig() {
        viewModelScope.launch {
            try {
                backend.getAsrEngineConfig()
                    .onSuccess { data ->
                        @Suppress("UNCHECKED_CAST")
                        val configMap = data["config"] as? Map<String, Any?>
                        if (configMap != null) {
                            // The parsed config replaces the current one only when "config" is a
                            // map. Otherwise the existing values stay.
                            _engineConfig = parseAsrEngineConfig(configMap)
                            Log.i("SessionViewModel", "ASR引擎配置加载成功: local=${_engineConfig.local}, xingchen=${_engineConfig.xingchen}")
                        } else {
                            Log.w("SessionViewModel", "ASR引擎配置数据格式异常，使用默认值")
                        }
                    }
                    .onFailure { e ->
                        Log.w("SessionViewModel", "ASR引擎配置加载失败，使用默认 ${e.message}")
                    }
            } catch (e: Exception) {
                Log.w("SessionViewModel", "ASR引擎配置加载异常，使用默认 ${e.message}")
            }
        }
    }

    // ─── Check-in ───

    private fun loadCheckInStatus(sid: String) {
        viewModelScope.launch {
            // If there is no stored session, the UI state is left unchanged.
            val session = database.sessionDao().getSession(sid) ?: return@launch
            _uiState.update {
                it.copy(
                    checkInPhotoPath = session.checkInPhotoPath,
                    locationAddress = session.locationAddress,
                    checkedIn = session.checkInPhotoPath.isNotEmpty(),
                )
            }
        }
    }

}
