/*
 * Renders one document element as monospaced, 8dp-padded text by passing its LaTeX source, or its
 * plain text when that source is blank, through latexToPlainText.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.util.DocumentScanExporter.latexToPlainText

internal class DocumentRendererElementLambda2(el: FloatSource) {
    private var el: FloatSource
    
    init {
        this.el = el
    }
    
    @Composable
    operator fun invoke() {
        // The element must be a TextBlock, and any other FloatSource makes this cast throw
        // ClassCastException.
        val block: TextBlock = el as TextBlock
        // Falls back to the plain text when the block has no LaTeX source
        Text(
            text = latexToPlainText(if (block.latex.isBlank()) {
                block.text
            } else {
                block.latex
            }),
            modifier = Modifier.padding(all = 8.dp),
            fontFamily = androidx.compose.ui.text.font.FontFamily.Monospace,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
