/*
 * Local fallback for a link import. It decodes the audio at the link on the IO dispatcher, then
 * initializes one offline engine with the first downloaded model, in priority order, whose
 * initialize succeeds. The decoded PCM is transcribed, and the duration, link and segments go to
 * completeImport. When no model works, the engine is released and the import returns to audio
 * selection with an error.
 */
package com.raltero.app.viewmodel

// Out of the build: the second version of importFromLinkLocal, moved here from ImportFromLinkCoroutine.kt (the
// suspend one in ImportFromLinkLocal.kt takes importFromLink's call). It calls OfflineTranscriptionEngine.createFromConfig,
// OfflineModelManager.PRIORITY_ORDER / isModelDownloaded and completeImport, which no file declares.

import android.app.Application
import com.raltero.app.engine.AudioDecoder
import com.raltero.app.engine.OfflineModelManager
import com.raltero.app.engine.OfflineTranscriptionEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 本地兜底路径：解码链接音频 → 本地ASR引擎转写
 */
private fun AudioImportViewModel.importFromLinkLocal(trimmedUrl: String) {
    AudioImportViewModel.appScope.launch {
        val app = getApplication<Application>()

        // 解码音频
        val decodeResult = withContext(Dispatchers.IO) {
            AudioDecoder.decode(app, trimmedUrl)
        }

        // 选择引擎
        val engine = OfflineTranscriptionEngine.createFromConfig()

        var initOk = false
        // Models not yet downloaded are skipped, and the loop stops at the first successful
        // initialize; if the first model is missing and the second fails, the third is tried.
        for (modelType in OfflineModelManager.PRIORITY_ORDER) {
            if (OfflineModelManager.isModelDownloaded(app, modelType)) {
                val modelDir = OfflineModelManager.getModelDir(app, modelType).absolutePath
                initOk = withContext(Dispatchers.IO) {
                    engine.initialize(modelDir, modelType)
                }
                if (initOk) break
            }
        }

        if (!initOk) {
            withContext(Dispatchers.IO) {
                engine.release()
            }
            AudioImportViewModel._state.update { it.copy(step = AudioImportStep.SELECT_AUDIO, errorMessage = "暂无可用语音模型") }
            return@launch
        }

        // 转写
        val segments = try {
            withContext(Dispatchers.Default) {
                engine.transcribe(decodeResult.pcmBytes, SegmentProgressCallback)
            }
        } finally {
            // NonCancellable lets the release finish even when the coroutine is cancelled during
            // transcription, and finally runs it whether transcribe returns or throws.
            withContext(NonCancellable + Dispatchers.IO) {
                engine.release()
            }
        }
        completeImport(decodeResult.durationMs, trimmedUrl, segments)
    }
}
