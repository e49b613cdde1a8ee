/*
 * Runs one translation through the document-scan model's engine and publishes the outcome to its
 * translation state. A returned string that starts with the fixed failure prefix, or any
 * exception, becomes Error. Otherwise the result becomes Success.
 */
package com.raltero.app.viewmodel

import android.util.Log

class TranslateTextTask(
    private val model: DocumentScanViewModel,
    private val text: String,
    private val targetLang: String
) {
    suspend operator fun invoke() {
        try {
            val result = model.syncAiEngineLazy.value.translateText(text, targetLang, "")
            if (result.startsWith("\u7ffb\u8bd1\u5931\u8d25:")) {
                model._translation.value = DocumentScanTranslationState.Error(result)
            } else {
                model._translation.value = DocumentScanTranslationState.Success(result)
            }
        } catch (e: Exception) {
            Log.e(model.tag, "translateText error: ${e.message}")
            // The exception path uses the same prefix as engine-reported failures, so observers
            // see both kinds of failure in one format.
            model._translation.value = DocumentScanTranslationState.Error("\u7ffb\u8bd1\u5931\u8d25: " + e.message)
        }
    }
}
