/*
 * Runs on-device text recognition on one bitmap and stores the trimmed text in the view model's
 * OCR state. Non-blank results are saved, and progress, outcome and errors are reported through
 * the hint message.
 */
package com.raltero.app.viewmodel

import android.graphics.Bitmap
import android.util.Log
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage

internal class VisualAssistantViewModelRecognizeOcr1(private val viewModel: VisualAssistantViewModel, private val bitmap: Bitmap) {
    operator fun invoke() {
        try {
            viewModel.hintMessageState.value="识别中…"
            val image = InputImage.fromBitmap(bitmap, 0)
            // Tasks.await blocks the calling thread until recognition finishes, so this must run
            // off the main thread.
            val result = Tasks.await(viewModel.textRecognizer.process(image))
            val text = result.text.trim(); viewModel.ocrTextState.value = text
            if (text.isNotBlank()) viewModel.saveTextToFile(text, "ocr")
            viewModel.hintMessageState.value = if (text.isBlank()) "未识别到文字" else "识别完成，已保存文字，可点击「朗读」"
        } catch (e: Exception) { Log.e(viewModel.logTag,"OCR error: ${e.message}"); viewModel.hintMessageState.value="识别失败：${e.message?:"未知错误"}" } } }
