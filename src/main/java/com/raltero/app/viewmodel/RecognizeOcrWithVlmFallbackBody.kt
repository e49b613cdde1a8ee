/*
 * Recognizes text in a bitmap on-device, publishing and saving it when found, or asks the VLM for
 * a scene description when none is found. Progress and outcome go to the hint message state, and
 * exceptions are logged and shown rather than rethrown.
 */
package com.raltero.app.viewmodel

import android.graphics.Bitmap
import com.raltero.app.util.LogLines
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage

internal suspend fun VisualAssistantViewModel.recognizeOcrWithVlmFallbackBody(bitmap: Bitmap) {
    try {
        hintMessageState.value = "\u8bc6\u522b\u4e2d\u2026"
        val inputImage = InputImage.fromBitmap(bitmap, 0)
        // Tasks.await blocks this thread until ML Kit finishes and throws if the task fails.
        // Trimming means whitespace-only results count as blank and take the fallback.
        val cleanedEdgeText = Tasks.await(textRecognizer.process(inputImage)).text.trim()
        // Set even when blank, so earlier OCR text is cleared.
        ocrTextState.value = cleanedEdgeText
        if (cleanedEdgeText.isNotBlank()) {
            saveTextToFile(cleanedEdgeText, "ocr")
            hintMessageState.value = "\u8bc6\u522b\u5b8c\u6210\uff0c\u5df2\u4fdd\u5b58\u6587\u5b57\uff0c\u53ef\u70b9\u51fb\u300c\u6717\u8bfb\u300d"
        } else {
            // No text found: fall back to describing the image with the VLM
            hintMessageState.value = "\u672a\u8bc6\u522b\u5230\u6587\u5b57\uff0c\u6b63\u5728\u7528AI\u63cf\u8ff0\u56fe\u7247\u5185\u5bb9\u2026"
            analyzeWithVlm(bitmap, "scene", false)
        }
    } catch (e: Exception) {
        val tag = logTag
        LogLines.error("OCR error: ", e.message, tag)
        // A null exception message is replaced by a fixed fallback text.
        hintMessageState.value = "\u8bc6\u522b\u5931\u8d25\uff1a" + (e.message ?: "\u672a\u77e5\u9519\u8bef")
    }
}
