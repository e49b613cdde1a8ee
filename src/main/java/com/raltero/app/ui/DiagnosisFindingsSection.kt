/*
 * Prints each weak point, in list order, as an error-coloured line prefixed with "!". With no weak
 * points nothing is drawn.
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
internal fun ColumnScope.DiagnosisFindingsSection(
    result: PhotoDiagnosisResult
) {
    // Each Text goes straight into the caller's column, so the 8dp indent and 2dp top padding are
    // its only spacing.
    result.weakPoints.forEach { point ->
        Text(
            text = "! $point",
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.padding(start = 8.dp, top = 2.dp),
            color = MaterialTheme.colorScheme.error
        )
    }
}
