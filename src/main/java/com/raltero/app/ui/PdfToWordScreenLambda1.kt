/*
 * Renders the fixed PDF-to-.docx title in semibold and takes its size and color from the
 * surrounding text style.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/** Compose lambda from `PdfToWordScreen.kt`. */
@Suppress("SpellCheckingInspection")
internal object PdfToWordScreenLambda1 {
    @Composable
    fun Content() {
        Text(
            "PDF 转 Word",
            
            fontWeight = FontWeight.SemiBold)
    }
}
