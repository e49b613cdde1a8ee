/*
 * Runs one offline transcription of a chosen audio URI inside a 15-minute timeout and reports
 * progress and failures through uiStateFlow. It initializes the engine, and if that fails while
 * the model is not ready, it downloads the model and initializes once more. Decoded audio is
 * pushed into the engine's pipeline feeder, and finishing the feeder returns the raw segments,
 * which go to processTranscribedSegments. Every failure path sets the step back to SELECT_AUDIO
 * with an error message, and engineRef lets the finally block release an engine that was not
 * released on the normal path.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.net.Uri
import android.util.Log
import com.raltero.app.engine.OfflineModelManager
import com.raltero.app.engine.OfflineTranscriptionEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * 离线转写主流程。
 *
 * @param app  Application 实例
 * @param uri  用户选择的音频 URI
 */
internal suspend fun AudioImportViewModel.processAudioUriBody(
    app: Application, uri: Uri
) {
    // Declared outside the try so the finally block can still reach the engine after a timeout, an
    // exception or an early return.
    var engineRef: OfflineTranscriptionEngine? = null
    try {
        // This is 15 × 60,000 ms, or 900,000 ms. The limit also covers the model download and the
        // final segment processing.
        withTimeout(15 * 60_000L) {
            // ── Step 1: 初始化引擎 ──
            AudioImportUtils.log("Step 1: Initializing transcription engine...")
            uiStateFlow.update { it.copy(step = AudioImportStep.TRANSCRIBING, transcribePhase = "pipeline",
                cliLabel = "正在准备转写引擎...")
            }

            val modelType = OfflineModelManager.getSelectedModelType(app)
            val modelDir = OfflineModelManager.getModelDirPath(app)
            AudioImportUtils.log("Step 1: modelDir=$modelDir, modelType=${modelType.id}")

            val engine = OfflineTranscriptionEngine(app, importParams)
            engineRef = engine
            // This is a var because it is assigned again after a successful download.
            var initOk = withContext(Dispatchers.IO) {
                engine.initialize(modelDir, modelType)
            }
            AudioImportUtils.log("Step 1: initial initOk=$initOk")

            // 模型未下载时自动下载再初始化
            if (!initOk) {
                // A download is tried only when the model is reported as not ready. An init
                // failure with the model already present goes straight to the failure branch
                // below.
                if (!OfflineModelManager.isModelReady(app)) {
                    AudioImportUtils.log("Step 1: Model not downloaded, auto-downloading...")
                    uiStateFlow.update { it.copy(transcribePhase = "downloading", cliLabel = "正在下载转写模型...") }
                    val dlOk = withContext(Dispatchers.IO) {
                        OfflineModelManager.prepareModel(app, ModelDownloadProgressReporter)
                    }
                    AudioImportUtils.log("Step 1: download result=$dlOk")
                    if (dlOk) {
                        initOk = withContext(Dispatchers.IO) {
                            engine.initialize(modelDir, modelType)
                        }
                        AudioImportUtils.log("Step 1: re-init after download, initOk=$initOk")
                    }
                }
            }

            // Reached after a failed first init with no download, a failed download, or a failed
            // re-init.
            if (!initOk) {
                AudioImportUtils.log("Step 1 FAILED: engine init failed")
                uiStateFlow.update { it.copy(
                    step = AudioImportStep.SELECT_AUDIO, error = "转写引擎初始化失败，请确认模型已完整下载")
                }
                // This only leaves the timeout block. engineRef is still set, so the finally block
                // releases the engine.
                return@withTimeout
            }
            uiStateFlow.update { it.copy(speakerDiarizationAvailable = engine.speakerReady) }
            AudioImportUtils.log("Step 2: Creating pipeline transcriber...")
            // The feeder is created before decoding because decodeAudioStep feeds audio into it as
            // it decodes.
            val feeder = engine.transcribePipeline(PipelineProgressListener)

            // ── Step 3: 解码音频，投递给 pipeline ──
            AudioImportUtils.log("Step 3: Decoding audio with pipeline...")
            val result = withContext(Dispatchers.IO) {
                decodeAudioStep(app, uri, feeder)
            }

            // A non-null pcmFile means decoding left a temporary file, which is deleted after the
            // pipeline finishes.
            val isFileMode = result.pcmFile != null
            AudioImportUtils.log("Step 3 done: success=${result.success}, isFileMode=$isFileMode," +
                      " duration=${result.durationMs}ms, error=${result.errorMsg}")

            if (!result.success) {
                AudioImportUtils.log("Step 3 FAILED: audio decode error")
                withContext(Dispatchers.IO) { engine.release(); feeder.finish() }
                uiStateFlow.update { it.copy(
                    step = AudioImportStep.SELECT_AUDIO,
                    error = "音频解码失败：${result.errorMsg.ifBlank { "不支持的格式" }}")
                }
                return@withTimeout
            }

            // ── Step 4: 等待 pipeline 完成 ──
            AudioImportUtils.log("Step 4: Finishing pipeline transcription...")
            // finish() returns the pipeline's segments and runs on the IO dispatcher.
            val rawSegments = withContext(Dispatchers.IO) {
                feeder.finish()
            }

            // 释放引擎资源
            withContext(Dispatchers.IO) { engine.release() }
            // Cleared after the normal release so the finally block does not release the engine a
            // second time.
            engineRef = null

            // 清理临时文件
            if (isFileMode) {
                // A failure to delete the file is ignored and does not fail the transcription.
                try { result.pcmFile?.delete() } catch (_: Exception) {}
            }

            if (rawSegments.isEmpty()) { uiStateFlow.update { it.copy(
                step = AudioImportStep.SELECT_AUDIO, error = "未检测到语音内容，请选择包含人声的音频文件")
            }; return@withTimeout }

            // ── 处理转写分段 ──
            processTranscribedSegments(result.durationMs, uri.toString(), rawSegments)
        }

    } catch (e: TimeoutCancellationException) {
        // This catch must come before the general Exception catch, because
        // TimeoutCancellationException is itself an Exception.
        AudioImportUtils.log("processAudioUri TIMEOUT: ${e.message}")
        Log.e("AudioImportVM", "Local transcription timeout", e)
        uiStateFlow.update { it.copy(
            step = AudioImportStep.SELECT_AUDIO, error = "转写超时，请尝试使用较短音频或检查网络后重试")
        }
    } catch (e: Exception) {
        AudioImportUtils.log("processAudioUri EXCEPTION: ${e.javaClass.simpleName}: ${e.message}")
        Log.e("AudioImportVM", "Transcribe error: ${e.message}", e)
        uiStateFlow.update { it.copy(
            step = AudioImportStep.SELECT_AUDIO, error = "转写失败${e.message}")
        }
    } finally {
        // NonCancellable lets the release finish even when the coroutine has already been
        // cancelled, for example by the timeout.
        engineRef?.let { withContext(NonCancellable + Dispatchers.IO) { it.release() } }
    }
}
