/*
 * Decodes a base64 image, dropping everything up to the first comma, and returns the raw result
 * list from the engine that ensureInitialized provides. Runs on the IO dispatcher.
 */
package com.raltero.app.engine

import android.util.Base64
import com.brirerex.ocr.model.OCRResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OcrEngineManager.recognizePaddlePaddle(base64Image: String): List<OCRResult> =
    withContext(Dispatchers.IO) {
        val ocr = ensureInitialized()
        // Strip a data-URL prefix such as "data:image/png;base64," if present.
        val cleanBase64 =
            if (base64Image.contains(",")) {
                base64Image.substring(base64Image.indexOf(",") + 1)
            } else {
                base64Image
            }
        ocr.recognize(Base64.decode(cleanBase64, 0)).results
    }
