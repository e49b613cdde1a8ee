/*
 * Runs a model download and records the outcome in the shared AudioImportViewModel.uiStateFlow. On
 * success the import moves to SELECT_AUDIO with the model ready and progress at full. A false
 * result or an exception sends it back to MODEL_CHECK with a message for the user.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.util.Log
import com.raltero.app.engine.OfflineModelManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update

// ========== 模型下载 ==========

private suspend fun downloadModel(app: Application, modelType: OfflineModelManager.ModelType) {
    try {
        // The download runs on Dispatchers.IO, and the state updates below run back in the
        // caller's context.
        val success = withContext(Dispatchers.IO) {
            downloadModelSuccess(app, modelType)
        }
        if (success) {
            AudioImportViewModel.uiStateFlow.update {
                it.copy(
                    step = AudioImportStep.SELECT_AUDIO,
                    modelReady = true,
                    downloadProgress = 1f
                )
            }
        } else {
            AudioImportViewModel.uiStateFlow.update {
                it.copy(
                    step = AudioImportStep.MODEL_CHECK,
                    engineFallbackNote = "模型下载失败，请检查网络后重试"
                )
            }
        }
    } catch (e: Exception) {
        Log.e("AudioImportVM", "Download model error: ${e.message}", e)
        AudioImportViewModel.uiStateFlow.update {
            it.copy(
                step = AudioImportStep.MODEL_CHECK,
                engineFallbackNote = "下载失败: ${e.message}"
            )
        }
    }
}
