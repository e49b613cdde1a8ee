/*
 * Renders a fixed web address ending in a .pdf file name as plain text with default styling.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Compose lambda from `PdfToWordScreen.kt`. */
@Suppress("SpellCheckingInspection")
internal object PdfToWordScreenLambda6 {
    @Composable
    fun Content() {
        Text("https://example.com/document.pdf")
    }
}
