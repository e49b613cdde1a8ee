/*
 * Runs OCR on a base64 image on the IO dispatcher. When AdminConfigManager reports it ready, the
 * remote TeleAiOcrClient is tried first and its items are formatted by DocumentExtractor. Any
 * exception there falls back to the local recognizeAndProcess.
 */
package com.raltero.app.engine

import com.raltero.app.admin.AdminConfigManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun OcrEngineManager.recognizeAndProcessFlat(base64Image: String): String =
    withContext(Dispatchers.IO) {
        if (AdminConfigManager.isXingchenOcrReady) {
            try {
                val items = TeleAiOcrClient.recognize(base64Image)
                return@withContext DocumentExtractor.formatItems(items)
            } catch (e: Exception) {
                // Remote OCR failed; fall back to the local engine below.
            }
        }
        recognizeAndProcess(base64Image)
    }
