/*
 * Runs the enhancement pipeline (noise reduction and silence trimming, as the flags ask) on one
 * audio source, saves the result as a WAV file and reports each stage through the shared
 * AudioImportViewModel.uiStateFlow. Inside a viewModelScope coroutine, the URI is resolved and
 * decoded into PCM shorts. These go through AudioPipeline.processAudio with parameters built from
 * the two flags and the admin silence-trim seconds, and the result is written under
 * filesDir/audio.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.engine.AudioDecoder
import com.raltero.app.engine.AudioPipeline
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun AudioImportViewModel.enhanceOnlyAndExport(uri: Uri, reduceNoise: Boolean, trimSilence: Boolean) { viewModelScope.launch {
        try {
            AudioImportViewModel.uiStateFlow.update {
                // Clears enhancedAudioUri and error up front, so a result or message from an
                // earlier run is not shown while this one works.
                it.copy(isExporting = true, isProcessing = true, processingProgress = 0f, processingPhase = "准备中", enhancedAudioUri = null, error = null)
            }
            val context = getApplication<Application>()
            // Non-file URIs are resolved to a readable source off the main thread
            val audioSrc = if (uri.scheme == "file") {
                uri.toString()
            } else {
                withContext(Dispatchers.IO) { resolveAudioSource(uri) }
            }
            AudioImportUtils.log("enhanceOnlyAndExport: audioSrc=$audioSrc, reduceNoise=$reduceNoise, trimSilence=$trimSilence")
            // The prefix test matches both http and https sources; anything else, including a file
            // URI string kept as is, is parsed back into a Uri and decoded locally.
            val decodeResult = if (audioSrc.startsWith("http")) {
                AudioDecoder.decodeUrl(context, audioSrc)
            } else {
                AudioDecoder.decodeUri(context, Uri.parse(audioSrc), null, null)
            }
            if (!decodeResult.success) {
                AudioImportViewModel.uiStateFlow.update {
                    it.copy(isProcessing = false, processingPhase = "", error = "音频解码失败: ${decodeResult.errorMsg}")
                }
                return@launch
            }
            // In-memory PCM bytes take priority. The decoded PCM file is read only when the byte
            // array is empty, and having neither is reported as a decode failure.
            val pcmShorts = if (decodeResult.pcmBytes.isNotEmpty()) {
                bytesToShorts(decodeResult.pcmBytes)
            } else {
                val pcmFile = decodeResult.pcmFile
                if (pcmFile != null) {
                    val bytes = FileUtils.readBytes(pcmFile)
                    bytesToShorts(bytes)
                } else {
                    AudioImportViewModel.uiStateFlow.update {
                        it.copy(isProcessing = false, error = "音频解码失败: 无 PCM 数据")
                    }
                    return@launch
                }
            }
            val adminConfig = AdminConfigManager
            val silenceTrimSeconds = adminConfig.audioSilenceTrimSeconds
            val denoiseParams = buildDenoiseParams(reduceNoise, trimSilence, silenceTrimSeconds)
            val processResult = AudioPipeline.processAudio(pcmShorts, decodeResult.sampleRate, denoiseParams, ProcessResultCallback)
            AudioImportViewModel.uiStateFlow.update {
                it.copy(processingPhase = "导出音频中")
            }
            // The millisecond timestamp in the name keeps separate exports in separate files.
            val exportFile = File(context.filesDir, "audio/enhanced_export_${System.currentTimeMillis()}.wav")
            AudioPipeline.writeWavFile(processResult.pcm, processResult.sampleRate, exportFile)
            val outUri = Uri.fromFile(exportFile).toString()
            AudioImportViewModel.uiStateFlow.update {
                // The output URI goes into both enhancedAudioUri and audioUri, so state now treats
                // the enhanced file as the loaded audio, with sampleRateHz taken from the pipeline
                // result.
                it.copy(isProcessing = false, processingProgress = 1f, processingPhase = "降噪完成，可导出", enhancedAudioUri = outUri, sampleRateHz = processResult.sampleRate, audioUri = outUri, isAudioLoaded = true)
            }
            AudioImportUtils.log("enhanceOnlyAndExport: success, outUri=$outUri")
        } catch (e: Exception) {
            android.util.Log.e("AudioImportVM", "enhanceOnlyAndExport failed: ${e.message}", e)
            AudioImportViewModel.uiStateFlow.update {
                it.copy(isProcessing = false, processingPhase = "", error = "音频降噪失败: ${e.message}")
            }
        } finally {
            // Runs after success, after caught errors and after both early returns, so isExporting
            // is reset however the coroutine ends.
            AudioImportViewModel.uiStateFlow.update {
                it.copy(isExporting = false)
            }
        }
    } }
