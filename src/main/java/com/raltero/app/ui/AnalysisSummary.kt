/*
 * Builds one labelled text from the OCR and scene-analysis states, leaving out any part that is
 * blank, so two blank states give an empty string.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State

internal class AnalysisSummary(val ocrText: State<String>, val analysisResult: State<String>)

// Each part is cut to its first 1500 characters.
internal fun AnalysisSummary.AnalysisSummary(): String {
    val sb = StringBuilder()
    if (ocrText.value.isNotBlank()) {
        sb.append("OCR 识别结果：${ocrText.value.take(1500)}")
    }
    if (analysisResult.value.isNotBlank()) {
        // A newline separates the two parts only when both are present.
        if (ocrText.value.isNotBlank()) sb.append("\n")
        sb.append("场景分析：${analysisResult.value.take(1500)}")
    }
    return sb.toString()
}
