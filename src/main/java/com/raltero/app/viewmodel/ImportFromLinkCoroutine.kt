/*
 * Runs a link import on the view model's app-wide scope and reports every outcome only through the
 * shared `_uiState`. It first prepares the import, then asks `AiProviderManager` which file
 * transcription model to use. Only a resolved "xingchen" model with an available engine sends the
 * URL straight to the cloud engine. Every other case, and any cloud failure, goes to
 * `importFromLinkLocal`.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.util.Log
import com.raltero.app.engine.AiProviderManager
import com.raltero.app.engine.AudioDecoder
import com.raltero.app.engine.OfflineModelManager
import com.raltero.app.engine.OfflineTranscriptionEngine
import com.raltero.app.engine.XingchenFileTransEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 从链接导入 - 云端优先 / 本地 fallback
 */
fun AudioImportViewModel.importFromLink(url: String) {
    // Blank input returns without touching UI state. Otherwise surrounding whitespace is trimmed,
    // so "  abc  " becomes "abc".
    if (url.isBlank()) return
    val effectiveUrl = url.trim()

    // The launch returns at once, so callers learn the result only from state updates.
    AudioImportViewModel.appScope.launch {
        try {
            prepareImport()
            AudioImportUtils.log("importFromLink: appScope.launch started, url=$effectiveUrl")

            // 解析引擎：多层配置
            val resolved = AiProviderManager.resolveFileTransModel()
            // A null resolution defaults to "paraformer", which is not "xingchen", so the local
            // path is taken.
            val engineId = resolved?.model ?: "paraformer"
            val isXingchen = engineId == "xingchen"
            AudioImportUtils.log("importFromLink: resolved engine=$engineId, layer=${resolved?.layer}, source=${resolved?.sourceLabel}")

            // A resolved "xingchen" model with an unavailable engine also falls through to local.
            if (isXingchen && XingchenFileTransEngine.isAvailable()) {
                // 云端优先：星辰直接处理URL
                AudioImportUtils.log("importFromLink: using Xingchen file transcription (url is already public)")

                AudioImportViewModel._uiState.update { it.copy(transcribePhase = "transcribing", transcribeMessage = "正在云端转写（含话者分离）...") }

                val xingchenEngine = XingchenFileTransEngine.createFromConfig()!!
                // Each status string overwrites `transcribeMessage`; the phase stays
                // "transcribing".
                val transResult = xingchenEngine.transcribe(effectiveUrl) { status ->
                    AudioImportViewModel._uiState.update { it.copy(transcribeMessage = status) }
                }

                // Cloud errors arrive here as a failed `Result` and are retried locally with the
                // same URL.
                transResult.fold(
                    onSuccess = { result ->
                        val segments = XingchenFileTransEngine.toTranscriptSegments(result)
                        AudioImportUtils.log("importFromLink: Xingchen done, ${segments.size} segments")
                        if (segments.isNotEmpty()) {
                            // The URL itself is passed as the source.
                            processTranscribedSegments(result.durationMs, effectiveUrl, segments)
                            AudioImportUtils.log("importFromLink: completed successfully (Xingchen)")
                        } else {
                            // Zero segments is reported as an error and does not fall back to
                            // local.
                            AudioImportViewModel._uiState.update { it.copy(step = AudioImportStep.SELECT_AUDIO, error = "云端转写未检测到语音内容") }
                        }
                    },
                    onFailure = { e ->
                        AudioImportUtils.log("importFromLink: Xingchen failed, falling back to local: ${e.message}")
                        // 回退到本地转写
                        importFromLinkLocal(effectiveUrl)
                    }
                )
                // Skips the local call below, so it never runs twice.
                return@launch
            }

            // 本地兜底：本地ASR
            importFromLinkLocal(effectiveUrl)

        } catch (error: Exception) {
            // Catches throws from preparation, resolution or either path, and returns to
            // `SELECT_AUDIO` with the message.
            AudioImportUtils.log("importFromLink EXCEPTION: ${error.javaClass.simpleName}: ${error.message}")
            Log.e("AudioImportVM", "Link import failed: ${error.message}", error)
            AudioImportViewModel._uiState.update { it.copy(step = AudioImportStep.SELECT_AUDIO, error = "在线获取失败：${error.message}") }
        }
    }
}
