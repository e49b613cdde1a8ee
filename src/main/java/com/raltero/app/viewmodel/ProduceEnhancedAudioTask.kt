package com.raltero.app.viewmodel

import android.app.Application
import android.net.Uri
import android.util.Log
import com.raltero.app.ApiEndpoints
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.engine.AudioDecoder
import com.raltero.app.engine.AudioPipeline
import com.raltero.app.engine.backend.ApiClient
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import java.io.File

internal class ProduceEnhancedAudioTask(
    private val model: AudioImportViewModel,
    private val audioSrc: String,
) {
    suspend fun run() {
        try {
            // Every state update reads, copies and compare-and-sets in a loop so a concurrent
            // writer's change is not overwritten; the loop exits only once the swap succeeds.
            while (true) {
                val value = AudioImportViewModel.uiStateFlow.value
                if (AudioImportViewModel.uiStateFlow.compareAndSet(
                        value,
                        value.copy(
                            isEnhancing = true,
                            enhanceProgress = 0f,
                            enhanceStage = "准备中"
                        ))
                ) break
            }

            val application = model.getApplication<Application>()
            // Sources beginning with "http" are decoded from the network; anything else is parsed
            // as a URI string.
            val decoded = if (audioSrc.startsWith("http")) {
                AudioDecoder.decodeUrl(application, audioSrc)
            } else {
                AudioDecoder.decodeUri(application, Uri.parse(audioSrc))
            }
            if (!decoded.success) {
                Log.w("AudioImportVM", "produceEnhancedAudio: decode failed: ${decoded.errorMsg}")
                AudioImportViewModel.resetState()
                return
            }
            // Decoded PCM arrives either in memory or in a file; with empty bytes and no file
            // there is nothing to process, so the state is reset and the task ends.
            val pcmShorts = if (decoded.pcmBytes.isNotEmpty()) {
                AudioImportViewModel.bytesToShorts(model, decoded.pcmBytes)
            } else {
                val file = decoded.pcmFile ?: run { AudioImportViewModel.resetState(); return }
                AudioImportViewModel.bytesToShorts(model, FileUtils.readBytes(file))
            }

            val minSilenceSec = AdminConfigManager.audioSilenceTrimSeconds
            val strength = AudioImportViewModel.uiStateFlow.value.trimEnabled
            val shouldUseCloud = AdminConfigManager.audioEnhanceCloud && audioSrc.startsWith("file://")

            val params = model.buildDenoiseParams(reduceNoise = true, removeSilence = strength, minSilenceSec = minSilenceSec)
            // The local result is computed unconditionally: its sample rate is reported even for
            // cloud output, and its PCM is the fallback export.
            val localResult = AudioPipeline.processAudio(pcmShorts, decoded.sampleRate, params, LocalResultCallback)

            var finalUrl: String? = null
            var regions: List<LongArray> = localResult.keptRegions
            var source = "local"

            // Prefer the cloud result; the local render is exported below if it does not yield a URL.
            if (shouldUseCloud) {
                try {
                    while (true) {
                        val v = AudioImportViewModel.uiStateFlow.value
                        if (AudioImportViewModel.uiStateFlow.compareAndSet(
                                v, v.copy(
                                    enhanceStage = "上传云端清晰化中"
                                ))
                        ) break
                    }
                    // Builds fresh clients when the factory has no backend or the backend has no
                    // API client.
                    val backend = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_URL)
                    val apiClient = backend.apiClient ?: ApiClient(ApiEndpoints.BASE_URL)

                    val uri = Uri.parse(audioSrc)
                    val filePath = uri.path ?: return
                    val audioFile = File(filePath)

                    // The query mirrors the local params: trim_silence carries the trimEnabled
                    // flag and max_silence_sec the admin silence seconds.
                    val queryParams = "reduce_noise=true&trim_silence=$strength&max_silence_sec=$minSilenceSec"
                    val response = apiClient.upload<Map<String, Any>>(
                        "/api/audio/enhance?$queryParams", audioFile
                    )

                    if (response.isSuccess) {
                        val data = response.getOrNull() ?: emptyMap()
                        val url = data["url"] as? String
                        if (!url.isNullOrBlank()) {
                            finalUrl = url
                            @Suppress("UNCHECKED_CAST")
                            val krList = data["kept_regions"] as? List<List<Number>>
                            // Each inner list contributes its first two numbers as a pair, so [[0,
                            // 48000], [96000, 144000]] becomes two LongArrays; if the key is
                            // absent, regions become empty rather than the local ones.
                            regions = krList?.map { arr -> longArrayOf(arr[0].toLong(), arr[1].toLong()) } ?: emptyList()
                            source = "cloud"
                        }
                    }
                } catch (e: Exception) {
                    Log.w("AudioImportVM", "produceEnhancedAudio: cloud enhance failed, fallback local: ${e.message}")
                }
            }

            // Reached when cloud was skipped, failed, threw, or returned a blank URL.
            if (finalUrl == null) {
                while (true) {
                    val v = AudioImportViewModel.uiStateFlow.value
                    if (AudioImportViewModel.uiStateFlow.compareAndSet(
                            v, v.copy(enhanceStage = "导出音频中"))
                    ) break
                }
                // The millisecond timestamp gives each export a distinct name under the app's
                // audio directory.
                val enhancedFile = File(application.filesDir, "audio/enhanced_${System.currentTimeMillis()}.wav")
                AudioPipeline.writeWavFile(localResult.pcm, localResult.sampleRate, enhancedFile)
                finalUrl = Uri.fromFile(enhancedFile).toString()
            }

            while (true) {
                val value = AudioImportViewModel.uiStateFlow.value
                if (AudioImportViewModel.uiStateFlow.compareAndSet(
                        value,
                        value.copy(
                            isEnhancing = false,
                            enhancedAudioReady = true,
                            enhancedAudioUrl = finalUrl,
                            enhanceSource = source,
                            enhanceKeptRegions = regions,
                            enhanceSampleRate = localResult.sampleRate,
                            enhanceProgress = 1f,
                            enhanceStage = "已生成增强音频"
                        ))
                    ) break
            }
        } catch (e: Exception) {
            // Failures in decoding, processing, export or state updates all end here, clearing the
            // shared state rather than leaving isEnhancing set.
            Log.e("AudioImportVM", "produceEnhancedAudio failed: ${e.message}", e)
            AudioImportViewModel.resetState()
        }
    }

}
