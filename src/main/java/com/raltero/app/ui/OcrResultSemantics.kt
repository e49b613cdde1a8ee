/*
 * Makes a semantics block that reads out the recognised OCR text behind a fixed result label.
 */
package com.raltero.app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class OcrResultSemantics(val ocrText: String)

internal fun OcrResultSemantics.ResultSemantics(): SemanticsPropertyReceiver.() -> Unit = {
    contentDescription = "识别结果：$ocrText"
}
