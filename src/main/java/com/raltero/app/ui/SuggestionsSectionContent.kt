/*
 * Renders improvementSuggestions as a numbered list in the caller's column, one Text per entry. An
 * empty list emits nothing.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.engine.PhotoDiagnosisResult

@Composable
internal fun ColumnScope.SuggestionsSectionContent(
    result: PhotoDiagnosisResult
) {
    // Numbering starts at one: index 0 shows as "1. ", so three suggestions read 1., 2., 3.
    result.improvementSuggestions.forEachIndexed { index, msg ->
        Text(
            text = "${index + 1}. $msg",
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.padding(top = 2.dp)
        )
    }
}
