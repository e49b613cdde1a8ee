/*
 * Shows the jsonResult of a successful document scan as small monospace text inside 12dp padding.
 * Callers must render it only for the Success state.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.DocumentScanState

/**
 * Shows jsonResult only; a state other than Success throws ClassCastException at the cast.
 */
@Composable
internal fun JsonResultTextContent(state: DocumentScanState) {
    // Monospace gives every character the same width, so any indentation in the JSON stays
    // aligned.
    Text(
        text = (state as DocumentScanState.Success).jsonResult,
        modifier = Modifier.padding(12.dp),
        fontFamily = androidx.compose.ui.text.font.FontFamily.Monospace,
        style = MaterialTheme.typography.bodySmall,
    )
}
