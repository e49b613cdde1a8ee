/*
 * Builds a plain-text summary of a conversion from Compose state, read fresh on each call.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class PdfToWordSummaryText(
    private val selectedFileName: MutableState<String>,
    private val urlInput: MutableState<String>,
    private val resultInfo: MutableState<String>
) : Function0<String> {
    override fun invoke(): String {
        return buildString {
            append("PDF 转 Word")
            // Each line is added only when its value is non-blank, so with all three blank the
            // result is just the title line.
            if (selectedFileName.value.isNotBlank()) append("\n文件：${selectedFileName.value}")
            if (urlInput.value.isNotBlank()) append("\n链接：${urlInput.value}")
            if (resultInfo.value.isNotBlank()) append("\n结果：${resultInfo.value}")
        }
    }
}
