/*
 * Renders a text block's raw text in monospace with 8dp padding and the small body style, without
 * any LaTeX conversion.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class DocumentRendererElementLambda3(el: FloatSource) {
    private var el: FloatSource
    
    init {
        this.el = el
    }
    
    @Composable
    operator fun invoke() {
        // The cast throws ClassCastException unless el is a TextBlock.
        Text(
            text = (el as TextBlock).text,
            modifier = Modifier.padding(all = 8.dp),
            fontFamily = androidx.compose.ui.text.font.FontFamily.Monospace,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
