/*
 * Shows the OCR text in the small body style with 12 dp padding, and attaches semantics that read
 * the same text behind a result label.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

internal class OcrResultText(val ocrText: String)

@Composable
internal fun OcrResultText.ResultText() {
    Text(
        ocrText,
        modifier = Modifier
            .padding(12.dp)
            .semantics(properties = OcrResultSemantics(ocrText).ResultSemantics()),
        style = MaterialTheme.typography.bodySmall
    )
}
