/*
 * Fetches audio from a link, decodes it to PCM, transcribes it with an on-device engine and passes
 * the segments to processTranscribedSegments. Blocking work for decoding, engine setup,
 * transcription and engine shutdown runs on Dispatchers.IO. The shared _uiState goes back to
 * SELECT_AUDIO with an error message when decoding fails, when the engine fails to start, when no
 * segments come back, or when any exception escapes. A new engine is built for each call from the
 * current importParams and is finished after transcription whether or not it throws.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.util.Log
import com.raltero.app.engine.AudioDecoder
import com.raltero.app.engine.OfflineModelManager
import com.raltero.app.engine.OfflineTranscriptionEngine
import com.raltero.app.viewmodel.AudioImportUtils.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun AudioImportViewModel.importFromLinkLocal(trimmedUrl: String) {
    try {
        val ctx = getApplication<Application>()
        log("importFromLinkLocal: started, url=$trimmedUrl")

        // 1. 调用 AudioDecoder 统一解码
        log("importFromLinkLocal: Step 1 - calling AudioDecoder.decodeFromUrl...")
        val decodeResult = withContext(Dispatchers.IO) {
            AudioDecoder.decodeFromUrl(trimmedUrl, ctx)
        }
        log("importFromLinkLocal: Step 1 done - success=${decodeResult.success}, pcmBytes=${decodeResult.pcmBytes.size}, durationMs=${decodeResult.durationMs}, error=${decodeResult.errorMsg}")

        // Empty PCM is treated as a failure even when success is true, so the engine is never
        // started for zero-length audio.
        if (!decodeResult.success || decodeResult.pcmBytes.isEmpty()) {
            log("importFromLinkLocal: Step 1 FAILED - ${decodeResult.errorMsg}")
            // If errorMsg is blank, a generic hint to check the link is shown instead.
            AudioImportViewModel._uiState.update {
                it.copy(
                    step = AudioImportStep.SELECT_AUDIO,
                    error = "在线解码失败：${decodeResult.errorMsg.ifBlank { "无法获取音频，请检查链接" }}"
                )
            }
            return
        }

        // 2. 初始化本地转写引擎
        log("importFromLinkLocal: Step 2 - initializing transcription engine...")
        val modelType = OfflineModelManager.getSelectedModelType(ctx)
        val modelDir = OfflineModelManager.getModelDirPath(ctx)
        // importParams is read here, so a config that loadAsrEngineConfig loads later does not
        // change this run.
        val engine = OfflineTranscriptionEngine(ctx, AudioImportViewModel.importParams)

        val initOk = withContext(Dispatchers.IO) {
            initializeEngineStep(engine, modelDir, modelType)
        }
        log("importFromLinkLocal: Step 2 - initOk=$initOk")

        if (!initOk) {
            log("importFromLinkLocal: Step 2 FAILED - engine init failed")
            AudioImportViewModel._uiState.update {
                it.copy(
                    step = AudioImportStep.SELECT_AUDIO,
                    error = "转写引擎初始化失败，请确认模型已完整下载"
                )
            }
            return
        }

        // 3. 送进转写引擎
        log("importFromLinkLocal: Step 3 - transcribing ${decodeResult.pcmBytes.size} bytes PCM...")
        // If transcription throws, the engine is finished here before the exception is rethrown to
        // the outer catch. On success it is finished at the next IO step instead, so each path
        // finishes it once.
        val segments = withContext(Dispatchers.IO) {
            try {
                transcribeSegments(engine, decodeResult)
            } catch (e: Exception) {
                finishTranscriber(engine)
                throw e
            }
        }
        log("importFromLinkLocal: Step 3 done - segments=${segments.size}")
        withContext(Dispatchers.IO) { finishTranscriber(engine) }

        // Audio that decodes but has no detected speech ends here with its own message rather than
        // reaching processTranscribedSegments.
        if (segments.isEmpty()) {
            log("importFromLinkLocal: Step 3 FAILED - no segments")
            AudioImportViewModel._uiState.update {
                it.copy(
                    step = AudioImportStep.SELECT_AUDIO,
                    error = "未检测到语音内容，请确认链接包含人声"
                )
            }
            return
        }

        // 4. 交给 processTranscribedSegments 处理转写结果
        log("importFromLinkLocal: Step 4-8 - calling processTranscribedSegments...")
        // The trimmed URL is used as the source label for the result.
        processTranscribedSegments(
            durationMs = decodeResult.durationMs,
            sourceLabel = trimmedUrl,
            rawSegments = segments
        )
        log("importFromLinkLocal: completed successfully")

    } catch (e: Exception) {
        // Catches failures from every step, including exceptions rethrown after the engine is
        // finished, and shows the exception message to the user.
        log("importFromLinkLocal EXCEPTION: ${e.javaClass.simpleName}: ${e.message}")
        Log.e("AudioImportVM", "Link local import failed: ${e.message}", e)
        AudioImportViewModel._uiState.update {
            it.copy(
                step = AudioImportStep.SELECT_AUDIO,
                error = "在线获取失败：${e.message}"
            )
        }
    }
}
