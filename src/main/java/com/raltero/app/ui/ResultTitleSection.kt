/*
 * Shows result.error as one error-coloured Text, padded 16dp, in the caller's column.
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
internal fun ColumnScope.ResultTitleSection(
    result: PhotoDiagnosisResult
) {
    // There is no blank check, so an empty error string still takes up the padded space.
    Text(
        text = result.error,
        modifier = Modifier.padding(16.dp),
        color = MaterialTheme.colorScheme.error
    )
}
